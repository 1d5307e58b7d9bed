package de.fenbetia.desktopclient.report;

import de.fenbetia.desktopclient.job.JobStageChangePolicy;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class ReportJobStageChangePolicy$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent("Report", ReportJobStageChangePolicy.class, JobStageChangePolicy.class)) {
      final var bean = new ReportJobStageChangePolicy();
      builder.register(bean);
    }
  }
}
