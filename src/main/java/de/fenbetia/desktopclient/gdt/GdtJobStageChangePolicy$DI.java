package de.fenbetia.desktopclient.gdt;

import de.fenbetia.desktopclient.job.JobStageChangePolicy;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class GdtJobStageChangePolicy$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent("Gdt", GdtJobStageChangePolicy.class, JobStageChangePolicy.class)) {
      final var bean = new GdtJobStageChangePolicy(
        builder.get(Store.class, "!store")
      );
      builder.register(bean);
    }
  }
}
