package de.fenbetia.desktopclient.cable.effects;

import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;
import de.fenbetia.desktopclient.cable.CableState;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class RxConnectionApprovalHandler$DI {

  public static void build(Builder builder) {
    if (!builder.contains(CableState.class)) {
      return;
    }
    if (builder.isBeanAbsent(RxConnectionApprovalHandler.class, EffectCreator.class, IConnectionApprovalHandler.class)) {
      RxConnectionApprovalHandler bean = new RxConnectionApprovalHandler(
        builder.get(Store.class, "!store")
      );
      RxConnectionApprovalHandler $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
