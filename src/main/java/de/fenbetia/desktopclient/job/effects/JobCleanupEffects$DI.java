package de.fenbetia.desktopclient.job.effects;

import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Generated Injector support for JobCleanupEffects
 */
@Generated("io.avaje.inject.generator")
public final class JobCleanupEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(JobCleanupEffects.class, EffectCreator.class)) {
      var bean = new JobCleanupEffects(builder.get(Store.class,"!store"));
      var $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
