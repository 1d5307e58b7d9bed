package de.fenbetia.desktopclient.job;

import de.fenbetia.depositbox.AbstractDepositBoxRepository;
import de.fenbetia.depositbox.CrudRepository;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxObserverEffects;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.desktopclient.validation.PersistencePathValidator;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

/**
 * Bean builder for {@link de.fenbetia.desktopclient.job.JobRepository}.
 */
@Generated("io.avaje.inject.generator")
public final class JobRepository$DI {

  public static final Type TYPE_AbstractDepositBoxRepositoryJob = new GenericType<AbstractDepositBoxRepository<Job>>(){}.type();

  /** Build and register beans in the given builder. */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(JobRepository.class, TYPE_AbstractDepositBoxRepositoryJob, AbstractDepositBoxRepository.class, PersistencePathValidator.class, CrudRepository.class)) {
      final var bean = new JobRepository(
          builder.get(JobDepositBoxObserverEffects.class, "!eventObserver"),
          builder.get(ConflictResolutionService.class, "!conflictResolutionService")
      );
      builder.register(bean);
    }
  }
}
