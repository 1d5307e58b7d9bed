package de.fenbetia.desktopclient.recording;

import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * avaje-inject generated bean builder for RecordingEffects.
 */
@Generated("io.avaje.inject.generator")
public final class RecordingEffects$DI {

  /**
   * Build and register the bean.
   */
  public static void build(Builder builder) {
    build0(builder);
  }

  private static void build0(Builder builder) {
    if (builder.isBeanAbsent(RecordingEffects.class, EffectCreator.class)) {
      // RecordingEffects
      RecordingEffects bean = new RecordingEffects(
          builder.get(Store.class, "!store"),   // Store
          builder.list(IRecordingEventProcessor.class)   // List<IRecordingEventProcessor>
      );
      RecordingEffects $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
