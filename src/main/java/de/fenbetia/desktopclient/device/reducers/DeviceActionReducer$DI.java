package de.fenbetia.desktopclient.device.reducers;

import de.fenbetia.desktopclient.device.DeviceState;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

@Generated("io.avaje.inject.generator")
public final class DeviceActionReducer$DI {

  public static final Type TYPE_ActionReducerDeviceStateAction = new GenericType<ActionReducer<DeviceState, Action>>(){}.type();

  public static void build(Builder builder) {
    if (builder.isBeanAbsent("Device", DeviceActionReducer.class, TYPE_ActionReducerDeviceStateAction, ActionReducer.class)) {
    final var bean = new DeviceActionReducer(builder.get(Store.class, "!store"), builder.get(DeviceState.class, "!state"));
    builder.register(bean);
    }
  }
}
