package de.fenbetia.desktopclient.configuration.effects;

import de.fenbetia.desktopclient.configuration.ClientConfigurationRepository;
import de.fenbetia.desktopclient.configuration.ClientConfigurationValidator;
import de.fenbetia.desktopclient.ui.SystemTrayManager;
import de.fenbetia.desktopclient.util.EntityMergeUtils;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * avaje-inject generated bean factory for 'ClientConfigurationEffects'
 */
@Generated("io.avaje.inject.generator")
public final class ClientConfigurationEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(ClientConfigurationEffects.class, EffectCreator.class)) {
      ClientConfigurationEffects bean = new ClientConfigurationEffects(
        builder.get(Store.class, "!store"),
        builder.get(ClientConfigurationValidator.class, "!clientConfigurationValidator"),
        builder.get(ClientConfigurationRepository.class, "!clientConfigurationRepository"),
        builder.get(EntityMergeUtils.class, "!entityMergeUtils"),
        builder.get(SystemTrayManager.class, "!systemTrayManager")
        );
      ClientConfigurationEffects $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
