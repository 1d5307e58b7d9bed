package de.fenbetia.desktopclient.job.effects;

import de.fenbetia.depositbox.DepositEventObserver;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

/**
 * Generated Injector support for JobDepositBoxObserverEffects
 */
@Generated("io.avaje.inject.generator")
public final class JobDepositBoxObserverEffects$DI {
   /** Injector type for io.avaje.inject.spi.GenericType<DepositEventObserver<Job>> */
  public static final Type TYPE_DepositEventObserverJob = new GenericType<DepositEventObserver<Job>>(){}.type();

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(JobDepositBoxObserverEffects.class, EffectCreator.class, TYPE_DepositEventObserverJob, DepositEventObserver.class)) {
      var bean = new JobDepositBoxObserverEffects(builder.get(Store.class,"!store"), builder.get(ConflictResolutionService.class,"!conflictResolutionService"));
      var $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
