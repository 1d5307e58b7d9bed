package de.fenbetia.desktopclient.job.reducers;

import de.fenbetia.desktopclient.job.JobIssueState;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

/**
 * Dependency Injection Provider for JobIssueStateReducer.
 */
@Generated("io.avaje.inject.generator")
public final class JobIssueStateReducer$DI {

  public static final Type TYPE_ActionReducerJobIssueStateAction = new GenericType<ActionReducer<JobIssueState,Action>>(){}.type();

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(JobIssueStateReducer.class, TYPE_ActionReducerJobIssueStateAction, ActionReducer.class)) {
      final var bean = new JobIssueStateReducer(
        builder.get(Store.class, "!store"),
        builder.get(JobIssueState.class, "!state"));
      builder.register(bean);
    }
  }
}
