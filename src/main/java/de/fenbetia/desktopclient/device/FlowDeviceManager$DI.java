package de.fenbetia.desktopclient.device;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.DeviceCommunicationManager;
import de.fenbetia.dc.commons.api.IDeviceAdapterRepository;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;
import de.fenbetia.desktopclient.cable.effects.RxConnectionApprovalHandler;
import de.fenbetia.desktopclient.model.device.DeviceMapper;
import de.fenbetia.desktopclient.model.recording.event.RecordingEventMapper;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Builder for FlowDeviceManager.
 */
@Generated("io.avaje.inject.generator")
public final class FlowDeviceManager$DI {

  /**
   * Build and register the components.
   * <p>
   * In the case that this component is <em>not</em>
   * in scope then no component is added.
   */
  public static void build(Builder builder) {

    if (builder.isBeanAbsent(FlowDeviceManager.class, DeviceCommunicationManager.class, IDeviceAndCableListener.class, AbstractDeviceConnection.DataReceivedListener.class, IDeviceAdapterRepository.class)) {
      final var bean = new FlowDeviceManager(
        builder.get(de.fenbetia.rx.store.Store.class, "!store"),
        builder.get(RxConnectionApprovalHandler.class, "!connectionApprovalHandler"),
        builder.get(RecordingEventMapper.class, "!recordingEventMapper"),
        builder.get(DeviceMapper.class, "!deviceMapper"),
        builder.get(ApplicationPropertiesProvider.class, "!propertiesProvider")
      );
      builder.register(bean);
    }
  }
}
