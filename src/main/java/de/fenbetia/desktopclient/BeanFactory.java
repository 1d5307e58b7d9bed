/*
 * Supplies the mapper objects and the HTTP client that the dependency-injection container exposes
 * as beans. BeanFactory$DI first registers a BeanFactory instance. For each return type it then
 * calls the matching method only if no bean of that type is registered yet.
 */
package de.fenbetia.desktopclient;

import de.fenbetia.desktopclient.model.device.DataReceivedEventMapper;
import de.fenbetia.desktopclient.model.device.DeviceInformationMapper;
import de.fenbetia.desktopclient.model.device.DeviceMapper;
import de.fenbetia.desktopclient.model.device.DeviceTypeMapper;
import de.fenbetia.desktopclient.model.recording.RecordingMapper;
import de.fenbetia.desktopclient.model.recording.event.RecordingEventMapper;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementMapper;
import de.fenbetia.desktopclient.util.HttpClientFacade;
import de.fenbetia.desktopclient.util.NativeHttpClientFacade;

import org.mapstruct.factory.Mappers;

public class BeanFactory {

    /**
     * Mappers.getMapper looks up the MapStruct implementation of the interface at run time, so
     * that implementation must be on the classpath when the bean scope is built.
     */
    public RecordingMapper recordingMapper() {
        return Mappers.getMapper(RecordingMapper.class);
    }

    public BPMeasurementMapper bpMeasurementMapper() {
        return Mappers.getMapper(BPMeasurementMapper.class);
    }

    public RecordingEventMapper recordingEventMapper() {
        return Mappers.getMapper(RecordingEventMapper.class);
    }

    public DeviceInformationMapper deviceInformationMapper() {
        return Mappers.getMapper(DeviceInformationMapper.class);
    }

    public DeviceMapper deviceMapper() {
        return Mappers.getMapper(DeviceMapper.class);
    }

    public DeviceTypeMapper deviceTypeMapper() {
        return Mappers.getMapper(DeviceTypeMapper.class);
    }

    public DataReceivedEventMapper dataReceivedEventMapper() {
        return Mappers.getMapper(DataReceivedEventMapper.class);
    }


    /**
     * The bean is registered under HttpClientFacade, so anything asking for that interface
     * receives this NativeHttpClientFacade.
     */
    public HttpClientFacade httpClient() {
        return new NativeHttpClientFacade();
    }

}
