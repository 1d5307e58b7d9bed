/*
 * Lists the system's serial ports through jSerialComm, wraps each in JSerialPortWrapper and
 * reports changes relative to the previous scan via the inherited delta method.
 */
package de.fenbetia.dc.bp.internal;

import com.fazecast.jSerialComm.SerialPort;

import de.fenbetia.dc.commons.internal.IPortDiscovery;
import de.fenbetia.dc.commons.internal.ISerialPort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

public class JSerialPortDiscovery implements IPortDiscovery<ISerialPort>
{
    static
    {
        // Runs once when the class loads, giving the jSerialComm app id property a random value
        // for this process.
        System.setProperty("fazecast.jSerialComm.appid", UUID.randomUUID().toString());
    }

    private List<ISerialPort> ports = new ArrayList<>();

    @Override
    public DiscoveryResult<ISerialPort> discover()
    {
        // Ports are keyed by system path; two ports with the same path make toMap throw
        // IllegalStateException.
        final DiscoveryResult<ISerialPort> result = delta(
                Arrays.stream(SerialPort.getCommPorts())
                        .map(JSerialPortWrapper::new)
                        .collect(Collectors.toMap(JSerialPortWrapper::getSystemPortPath, Function.identity())),
                ports
        );
        // Stored so the next discover call compares against this scan.
        this.ports = result.getPorts();
        return result;
    }
}
