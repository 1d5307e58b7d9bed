package de.fenbetia.desktopclient.job.effects;

import de.fenbetia.desktopclient.job.IJobValidator;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * avaje-inject generated bean builder for JobValidationEffects.
 */
@Generated("io.avaje.inject.generator")
public final class JobValidationEffects$DI {

  /**
   * Build and register the bean.
   */
  public static void build(Builder builder) {
    build0(builder);
  }

  private static void build0(Builder builder) {
    if (builder.isBeanAbsent(JobValidationEffects.class, EffectCreator.class)) {
      // JobValidationEffects
      JobValidationEffects bean = new JobValidationEffects(
          builder.get(Store.class, "!store"),   // Store
          builder.list(IJobValidator.class)   // List<IJobValidator>
      );
      JobValidationEffects $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
