/*
 * Serial connection for a Mobil-O-Graph-type device that carries a MobNgEncryptedDriver and
 * per-connection timing values alongside the port, reader, timing provider and adapter handed to
 * the SerialDeviceConnection base. The driver is null until setDriver is called, so getDriver
 * returns null before then. Timing starts with a default value and can be replaced at any time.
 */
package de.fenbetia.dc.bp.internal;

import de.fenbetia.dc.bp.IEMBPV1Adapter;
import de.fenbetia.dc.bp.domain.AbpmDeviceInformation;
import de.fenbetia.dc.bp.internal.driver.MobNgEncryptedDriver;
import de.fenbetia.dc.bp.internal.flow.TimingProvider;
import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.DeviceType;
import de.fenbetia.dc.commons.api.ITimingProvider;
import de.fenbetia.dc.commons.internal.ISerialPort;
import de.fenbetia.dc.commons.internal.ISerialPortReader;
import de.fenbetia.dc.commons.internal.SerialDeviceConnection;

public class IEMMobDeviceConnection extends SerialDeviceConnection<IEMBPV1Adapter, AbpmDeviceInformation>
{
    private MobNgEncryptedDriver driver;
    /**
     * Starts as a fresh default Timing, so getTiming is non-null unless setTiming is given null.
     */
    private TimingProvider.Timing timing = new TimingProvider.Timing();

    public IEMMobDeviceConnection(DeviceType.INTERFACE_TYPE connectionType, DeviceType.INTERFACE_SPEED connectionSpeed, AbstractDeviceConnection.Port<ISerialPort> port, ISerialPortReader reader, ITimingProvider timingProvider, IEMBPV1Adapter deviceAdapter)
    {
        super(connectionType, connectionSpeed, port, reader, timingProvider, deviceAdapter);
    }

    @Override
    public MobNgEncryptedDriver getDriver()
    {
        return driver;
    }

    public void setDriver(MobNgEncryptedDriver driver)
    {
        this.driver = driver;
    }

    public TimingProvider.Timing getTiming()
    {
        return timing;
    }

    public void setTiming(TimingProvider.Timing timing)
    {
        this.timing = timing;
    }

    @Override
    public AbpmDeviceInformation createDeviceInformation()
    {
        // Returns a new, unfilled AbpmDeviceInformation on each call.
        return new AbpmDeviceInformation();
    }
}
