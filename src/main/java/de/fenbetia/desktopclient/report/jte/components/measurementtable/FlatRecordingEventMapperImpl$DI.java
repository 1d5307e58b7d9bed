package de.fenbetia.desktopclient.report.jte.components.measurementtable;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Dependency Injection configuration for 'io.avaje.inject.generator' (generated).
 */
@Generated("io.avaje.inject.generator")
public final class FlatRecordingEventMapperImpl$DI {

  public static void build(Builder builder) {

    if (builder.isBeanAbsent(FlatRecordingEventMapperImpl.class, FlatRecordingEventMapper.class)) {
      FlatRecordingEventMapperImpl bean = new FlatRecordingEventMapperImpl();
      builder.register(bean);
    }
  }
}
