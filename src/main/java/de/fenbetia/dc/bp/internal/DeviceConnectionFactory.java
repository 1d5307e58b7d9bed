/*
 * Builds an IEMMobDeviceConnection for a serial port, fixed to USB and 9600 baud, with a new
 * SerialPortReader, a timing provider from the configured factory and the given adapter.
 * Registered decorators are then applied in order, and finally the connection's reader is added as
 * the port's data listener. Decorators and the timing provider factory affect only connections
 * created after they are set.
 */
package de.fenbetia.dc.bp.internal;

import de.fenbetia.dc.bp.IEMBPV1Adapter;
import de.fenbetia.dc.bp.internal.reader.SerialPortReader;
import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.DeviceType;
import de.fenbetia.dc.commons.internal.IDeviceConnectionFactory;
import de.fenbetia.dc.commons.internal.ISerialPort;

import java.util.ArrayList;
import java.util.List;

public class DeviceConnectionFactory implements IDeviceConnectionFactory<ISerialPort, IEMBPV1Adapter, IEMMobDeviceConnection> {

    /**
     * Each create call asks this factory for a new timing provider, so a replacement factory
     * applies from the next connection onward.
     */
    private ITimingProviderFactory timingProviderFactory = new TimingProviderFactory();
    private List<IConnectionDecorator> decorators = new ArrayList<>();

    public void setTimingProviderFactory(ITimingProviderFactory timingProviderFactory) {
        this.timingProviderFactory = timingProviderFactory;
    }

    public void addDecorator(IConnectionDecorator decorator) {
        this.decorators.add(decorator);
    }
    public void clearDecorators() {
        this.decorators.clear();
    }


    @Override
    public IEMMobDeviceConnection create(ISerialPort port, IEMBPV1Adapter adapter) {
        IEMMobDeviceConnection connection = new IEMMobDeviceConnection(
                DeviceType.INTERFACE_TYPE.USB,
                DeviceType.INTERFACE_SPEED.BAUD_9600,
                new AbstractDeviceConnection.Port<>(port, port.getSystemPortPath()),
                new SerialPortReader(),
                this.timingProviderFactory.create(),
                adapter
                );
        // Decorators run in insertion order on every new connection, including the replacements
        // made when a connection is lost, and before the reader is attached to the port.
        decorators.stream().forEach(d-> d.decorate(connection));
        // From here on the port delivers incoming data to this connection's reader.
        port.addDataListener(connection.getReader());
        return connection;
    }

    public interface IConnectionDecorator {
        void decorate(AbstractDeviceConnection connection);
    }
}
