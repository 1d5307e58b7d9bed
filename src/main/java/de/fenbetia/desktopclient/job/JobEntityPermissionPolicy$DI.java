package de.fenbetia.desktopclient.job;

import de.fenbetia.desktopclient.access.AbstractEntityPermissionPolicy;
import de.fenbetia.desktopclient.access.IEntityPermissionPolicy;
import de.fenbetia.desktopclient.model.job.Job;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

/**
 * Bean builder for {@link de.fenbetia.desktopclient.job.JobEntityPermissionPolicy}.
 */
@Generated("io.avaje.inject.generator")
public final class JobEntityPermissionPolicy$DI {

  public static final Type TYPE_AbstractEntityPermissionPolicyJob = new GenericType<AbstractEntityPermissionPolicy<Job>>(){}.type();

  /** Build and register beans in the given builder. */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(JobEntityPermissionPolicy.class, TYPE_AbstractEntityPermissionPolicyJob, AbstractEntityPermissionPolicy.class, IEntityPermissionPolicy.class)) {
      final var bean = new JobEntityPermissionPolicy(
      );
      builder.register(bean);
    }
  }
}
