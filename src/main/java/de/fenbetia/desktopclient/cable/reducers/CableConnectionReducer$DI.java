package de.fenbetia.desktopclient.cable.reducers;

import de.fenbetia.desktopclient.cable.CableState;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

@Generated("io.avaje.inject.generator")
public final class CableConnectionReducer$DI {

  public static final Type TYPE_ActionReducerCableStateAction = new GenericType<ActionReducer<CableState,Action>>() {}.type();

  public static void build(io.avaje.inject.spi.Builder builder) {
    if (builder.isBeanAbsent(CableConnectionReducer.class, TYPE_ActionReducerCableStateAction, ActionReducer.class)) {
      final var bean = new CableConnectionReducer(
        //  DependencyMeta{shortName=store, type=class de.fenbetia.rx.store.Store, nullable=false, additionalScopes=[]}
        builder.get(Store.class, "!store"),
        //  DependencyMeta{shortName=state, type=class de.fenbetia.desktopclient.cable.CableState, nullable=false, additionalScopes=[]}
        builder.get(CableState.class, "!state"));
      builder.register(bean);
    }
  }
}
