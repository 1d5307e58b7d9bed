package de.fenbetia.desktopclient.device;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.rx.state.EntityState;
import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

@Generated("io.avaje.inject.generator")
public final class DeviceState$DI {
  public static final Type TYPE_EntityStateDevice = new GenericType<EntityState<Device>>(){}.type();

  public static void build(final Builder builder) {
    if (builder.isBeanAbsent(DeviceState.class, TYPE_EntityStateDevice, EntityState.class, State.class)) {
      final var bean = new DeviceState(
          builder.get(Store.class, "!store")
      );
      builder.register(bean);
    }
  }
}
