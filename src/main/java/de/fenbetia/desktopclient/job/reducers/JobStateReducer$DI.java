package de.fenbetia.desktopclient.job.reducers;

import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

/**
 * Dependency Injection Provider for JobStateReducer.
 */
@Generated("io.avaje.inject.generator")
public final class JobStateReducer$DI {

  public static final Type TYPE_ActionReducerJobStateAction = new GenericType<ActionReducer<JobState,Action>>(){}.type();

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(JobStateReducer.class, TYPE_ActionReducerJobStateAction, ActionReducer.class)) {
      final var bean = new JobStateReducer(
        builder.get(Store.class, "!store"),
        builder.get(JobState.class, "!state"));
      builder.register(bean);
    }
  }
}
