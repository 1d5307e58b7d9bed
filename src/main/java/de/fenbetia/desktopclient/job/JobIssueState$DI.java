package de.fenbetia.desktopclient.job;

import de.fenbetia.desktopclient.model.job.JobIssue;
import de.fenbetia.rx.state.EntityState;
import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

/**
 * Bean builder for {@link de.fenbetia.desktopclient.job.JobIssueState}.
 */
@Generated("io.avaje.inject.generator")
public final class JobIssueState$DI {

  public static final Type TYPE_EntityStateJobIssue = new GenericType<EntityState<JobIssue>>(){}.type();

  /** Build and register beans in the given builder. */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(JobIssueState.class, TYPE_EntityStateJobIssue, EntityState.class, State.class)) {
      final var bean = new JobIssueState(
          builder.get(Store.class, "!store")
      );
      builder.register(bean);
    }
  }
}
