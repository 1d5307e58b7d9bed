package de.fenbetia.desktopclient.job.effects;

import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.job.JobRepository;
import de.fenbetia.desktopclient.job.JobService;
import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.desktopclient.util.EntityMergeUtils;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * avaje-inject generated bean builder for JobEffects.
 */
@Generated("io.avaje.inject.generator")
public final class JobEffects$DI {

  /**
   * Build and register the bean if the required beans are present.
   */
  public static void build(Builder builder) {
    if (!(builder.contains(ClientConfigurationState.class) && builder.contains(JobState.class))) {
      return;
    }
    build0(builder);
  }

  private static void build0(Builder builder) {
    if (builder.isBeanAbsent(JobEffects.class, EffectCreator.class)) {
      // JobEffects
      JobEffects bean = new JobEffects(
          builder.get(Store.class, "!store"),   // Store
          builder.get(JobRepository.class, "!jobRepository"),   // JobRepository
          builder.get(EntityMergeUtils.class, "!entityMergeUtils"),   // EntityMergeUtils
          builder.get(JobService.class, "!jobService")   // JobService
      );
      JobEffects $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
