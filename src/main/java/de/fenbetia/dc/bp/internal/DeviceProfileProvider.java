/*
 * Builds one process-wide set of device profiles on first access and picks one for a device by its
 * serial number and firmware number. getInstance creates the instance and runs init, which builds
 * a generic detection profile kept apart in basicDeviceProfile and registers the Mobil-O-Graph
 * profiles in a map keyed by profile identifier. get searches only that map, so the generic
 * profile is reachable solely through getBasic. A device with no matching firmware range, or with
 * a serial starting with the TEL-O-GRAPH prefix, gets UnsupportedDeviceException.
 */
package de.fenbetia.dc.bp.internal;

import de.fenbetia.dc.bp.domain.AbpmDeviceInformation;
import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.builder.DeviceProfileBuilder;
import de.fenbetia.dc.bp.internal.builder.DeviceTypeBuilder;
import de.fenbetia.dc.bp.internal.driver.Capability;
import de.fenbetia.dc.commons.api.DeviceType;

import java.util.HashMap;
import java.util.Map;

public class DeviceProfileProvider
{
    /**
     * Created lazily by getInstance and null until its first call.
     */
    private static DeviceProfileProvider instance;
    private AbpmDeviceProfile basicDeviceProfile;
    /**
     * Keyed by AbpmDeviceProfile.getIdentifier(); a profile whose identifier equals one already
     * registered replaces it.
     */
    private Map<String, AbpmDeviceProfile> profiles = new HashMap<>();

    /**
     * Checked with String.startsWith, so matching is case-sensitive and only at the start of the
     * serial number.
     */
    public static final String PREFIX_SERIALNUMBER_TEL_O_GRAPH = "TL";

    private DeviceProfileProvider()
    {
    }

    public static DeviceProfileProvider getInstance()
    {
        if (instance == null)
        {
            instance = new DeviceProfileProvider();
            // init runs right after construction on the first call, so the returned instance
            // already has its profiles registered.
            instance.init();
        }
        return instance;
    }

    public AbpmDeviceProfile getBasic()
    {
        // Set by init; this profile is not in the profiles map, so get never returns it.
        return basicDeviceProfile;
    }

    public AbpmDeviceProfile get(final AbpmDeviceInformation deviceInformation) throws UnsupportedDeviceException
    {
        // Delegates with the serial and firmware numbers read from the device information, so
        // deviceInformation must not be null.
        return get(deviceInformation.getSerialNumber(), deviceInformation.getFirmwareNumber());
    }

    /**
     * Get device profile.
     *
     * @param serialNumber   Serial number of a device.
     * @param firmwareNumber Firmware version of a device.
     * @return Device profile.
     * @throws UnsupportedDeviceException The given device with given serial number and firmware version is not supported.
     */
    public AbpmDeviceProfile get(final String serialNumber, final int firmwareNumber) throws UnsupportedDeviceException
    {
        // Devices with a TEL-O-GRAPH serial number are never matched by firmware number.
        AbpmDeviceProfile profile = profiles.values().stream()
                .filter((p) ->
                {
                    // The serial number is dereferenced for every profile checked, so a null
                    // serial throws NullPointerException whenever any profile is registered;
                    // HashMap iteration order is unspecified, so if ranges overlapped, which
                    // profile findFirst returns is not defined.
                    if (!serialNumber.startsWith(PREFIX_SERIALNUMBER_TEL_O_GRAPH))
                    {
                        // Both bounds are inclusive: a profile whose range is 200212 to 200212
                        // matches firmware 200212, while 200211 and 200213 fall through to false.
                        if (firmwareNumber <= p.getFirmwareNumberTo() &&
                                firmwareNumber >= p.getFirmwareNumberFrom())
                        {
                            return true;
                        }
                    }
                    return false;
                })
                .findFirst()
                .orElse(null);

        // An empty profile map also ends here, so every lookup fails if init has not run.
        if (profile == null) throw new UnsupportedDeviceException(String.format("Device %s with firmware %s not supported.", serialNumber, firmwareNumber));

        return profile;
    }

    public DeviceProfileProvider init()
    {

        // Generic detection type listing USB, BT and IR interfaces, each at BAUD_9600.
        final DeviceType basic = new DeviceTypeBuilder("BP-Device", "GENERIC", 2)
                .addInterface(DeviceType.INTERFACE_TYPE.USB, DeviceType.INTERFACE_SPEED.BAUD_9600)
                .addInterface(DeviceType.INTERFACE_TYPE.BT, DeviceType.INTERFACE_SPEED.BAUD_9600)
                .addInterface(DeviceType.INTERFACE_TYPE.IR, DeviceType.INTERFACE_SPEED.BAUD_9600)
                .description("Default device for detection purposes")
                .build();
        // Only the base gap and device type are set here, with no firmware range, timeouts or
        // return code policy.
        basicDeviceProfile = new DeviceProfileBuilder("IEM")
                .gap(250) // soft delay before timed operations
                .deviceType(basic)
                .build();

        // register further available profiles here
        mobNG();
        // Order only matters if both profiles share an identifier, in which case the later put
        // wins.
        mobUSBC();

        // Returns this for chaining; calling init again rebuilds the basic profile and puts both
        // profiles again.
        return this;
    }

    /**
     * Create a device profile for the Mobil-O-Graph USB-C devices.
     */
    private void mobUSBC()
    {
        final DeviceType mobUSBC = new DeviceTypeBuilder("Mobil-O-Graph", "IEM GmbH", 3)
                .addInterface(DeviceType.INTERFACE_TYPE.USB, DeviceType.INTERFACE_SPEED.BAUD_115200,
                        DeviceType.INTERFACE_SPEED.BAUD_9600,
                        DeviceType.INTERFACE_SPEED.BAUD_115200)
                .description("Mobil-O-Graph USB-C")
                .build();

        // Matches the NG profile's gap and timeout values exactly and differs in firmware 200313,
        // the USB-only device type and the mob-usbc return code policy.
        final AbpmDeviceProfile profileMobUSBC = new DeviceProfileBuilder("IEM")
                .deviceType(mobUSBC)
                .firmwares(200313, 200313)
                .gap(50)
                .gap(Capability.GENERATE_HASH, 250)
                .timeout(Capability.GENERATE_HASH, 2000)
                .timeout(Capability.READ_MEASUREMENTS, 20000)
                .gap(Capability.READ_PWA_MEASUREMENT, 150)
                .timeout(Capability.READ_PWA_MEASUREMENT, 1500)
                .timeout(Capability.READ_PWA_RAW_DATA, 300)
                .timeout(Capability.RESET_LICENSE, 1500)
                .timeout(Capability.WRITE_LICENSE, 1500)
                .returnCodePolicy("mob-usbc")
                .build();

        profiles.put(profileMobUSBC.getIdentifier(), profileMobUSBC);
    }

    /**
     * Create a device profile for the Mobil-O-Graph-NG devices.
     */
    private void mobNG()
    {
        final DeviceType mobNG = new DeviceTypeBuilder("Mobil-O-Graph", "IEM GmbH", 2)
                .addInterface(DeviceType.INTERFACE_TYPE.USB, DeviceType.INTERFACE_SPEED.BAUD_115200,
                        DeviceType.INTERFACE_SPEED.BAUD_9600,
                        DeviceType.INTERFACE_SPEED.BAUD_115200)
                .addInterface(DeviceType.INTERFACE_TYPE.BT, DeviceType.INTERFACE_SPEED.BAUD_9600,
                        DeviceType.INTERFACE_SPEED.BAUD_9600)
                .addInterface(DeviceType.INTERFACE_TYPE.IR, DeviceType.INTERFACE_SPEED.BAUD_9600)
                .description("Mobil-O-Graph-NG")
                .build();

        // No return code policy is set here, unlike the USB-C profile.
        final AbpmDeviceProfile profile = new DeviceProfileBuilder("IEM")
                .deviceType(mobNG)
                .firmwares(200212, 200212)
                .gap(50)
                .gap(Capability.GENERATE_HASH, 250)
                .timeout(Capability.GENERATE_HASH, 2000)
                .timeout(Capability.READ_MEASUREMENTS, 20000)
                .gap(Capability.READ_PWA_MEASUREMENT, 150)
                .timeout(Capability.READ_PWA_MEASUREMENT, 1500)
                .timeout(Capability.READ_PWA_RAW_DATA, 300)
                .timeout(Capability.RESET_LICENSE, 1500)
                .timeout(Capability.WRITE_LICENSE, 1500)
                .build();

        profiles.put(profile.getIdentifier(), profile);
    }

    /**
     * Non-static inner class, so creating one needs an enclosing DeviceProfileProvider instance.
     */
    public class UnsupportedDeviceException extends Exception
    {
        public UnsupportedDeviceException(final String message)
        {
            super(message);
        }
    }
}
