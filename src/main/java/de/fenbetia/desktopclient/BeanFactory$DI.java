package de.fenbetia.desktopclient;

import de.fenbetia.desktopclient.model.device.DataReceivedEventMapper;
import de.fenbetia.desktopclient.model.device.DeviceInformationMapper;
import de.fenbetia.desktopclient.model.device.DeviceMapper;
import de.fenbetia.desktopclient.model.device.DeviceTypeMapper;
import de.fenbetia.desktopclient.model.recording.RecordingMapper;
import de.fenbetia.desktopclient.model.recording.event.RecordingEventMapper;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementMapper;
import de.fenbetia.desktopclient.util.HttpClientFacade;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Generated bean listing.
 */
@Generated("io.avaje.inject.generator")
public final class BeanFactory$DI {

  /**
   * Build BeanFactory.
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(BeanFactory.class)) {
      var bean = new BeanFactory();
      builder.register(bean);
    }
  }


  /**
   * Build via BeanFactory.recordingMapper()
   */
  public static void build_recordingMapper(Builder builder) {
    if (builder.isBeanAbsent(RecordingMapper.class)) {
      var factory0 = builder.get(BeanFactory.class);
      var bean = factory0.recordingMapper();
      builder.register(bean);
    }
  }


  /**
   * Build via BeanFactory.bpMeasurementMapper()
   */
  public static void build_bpMeasurementMapper(Builder builder) {
    if (builder.isBeanAbsent(BPMeasurementMapper.class)) {
      var factory0 = builder.get(BeanFactory.class);
      var bean = factory0.bpMeasurementMapper();
      builder.register(bean);
    }
  }


  /**
   * Build via BeanFactory.recordingEventMapper()
   */
  public static void build_recordingEventMapper(Builder builder) {
    if (builder.isBeanAbsent(RecordingEventMapper.class)) {
      var factory0 = builder.get(BeanFactory.class);
      var bean = factory0.recordingEventMapper();
      builder.register(bean);
    }
  }


  /**
   * Build via BeanFactory.deviceInformationMapper()
   */
  public static void build_deviceInformationMapper(Builder builder) {
    if (builder.isBeanAbsent(DeviceInformationMapper.class)) {
      var factory0 = builder.get(BeanFactory.class);
      var bean = factory0.deviceInformationMapper();
      builder.register(bean);
    }
  }


  /**
   * Build via BeanFactory.deviceMapper()
   */
  public static void build_deviceMapper(Builder builder) {
    if (builder.isBeanAbsent(DeviceMapper.class)) {
      var factory0 = builder.get(BeanFactory.class);
      var bean = factory0.deviceMapper();
      builder.register(bean);
    }
  }


  /**
   * Build via BeanFactory.deviceTypeMapper()
   */
  public static void build_deviceTypeMapper(Builder builder) {
    if (builder.isBeanAbsent(DeviceTypeMapper.class)) {
      var factory0 = builder.get(BeanFactory.class);
      var bean = factory0.deviceTypeMapper();
      builder.register(bean);
    }
  }


  /**
   * Build via BeanFactory.dataReceivedEventMapper()
   */
  public static void build_dataReceivedEventMapper(Builder builder) {
    if (builder.isBeanAbsent(DataReceivedEventMapper.class)) {
      var factory0 = builder.get(BeanFactory.class);
      var bean = factory0.dataReceivedEventMapper();
      builder.register(bean);
    }
  }


  /**
   * Build via BeanFactory.httpClient()
   */
  public static void build_httpClient(Builder builder) {
    if (builder.isBeanAbsent(HttpClientFacade.class)) {
      var factory0 = builder.get(BeanFactory.class);
      var bean = factory0.httpClient();
      builder.register(bean);
    }
  }

}
