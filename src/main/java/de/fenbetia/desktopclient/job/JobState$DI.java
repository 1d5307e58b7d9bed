package de.fenbetia.desktopclient.job;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.rx.state.EntityState;
import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

@Generated("io.avaje.inject.generator")
public final class JobState$DI {
  public static final Type TYPE_EntityStateJob = new GenericType<EntityState<Job>>(){}.type();

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(JobState.class, TYPE_EntityStateJob, EntityState.class, State.class)) {
      JobState bean = new JobState(
        builder.get(Store.class, "!store")
      );

      builder.register(bean);
    }
  }
}
