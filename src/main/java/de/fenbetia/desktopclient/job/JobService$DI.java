package de.fenbetia.desktopclient.job;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Bean builder for {@link de.fenbetia.desktopclient.job.JobService}.
 */
@Generated("io.avaje.inject.generator")
public final class JobService$DI {

  /** Build and register beans in the given builder. */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(JobService.class)) {
      final var bean = new JobService(
          builder.list(JobStageChangePolicy.class)
      );
      builder.register(bean);
    }
  }
}
