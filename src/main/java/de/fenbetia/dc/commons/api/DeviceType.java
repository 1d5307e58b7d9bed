package de.fenbetia.dc.commons.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * device type, used to enable automatic and utilizable device detection
 * Workflow for detection:
 *  - enumerate all physical usb devices used by the device interface (cable)
 *  - IDeviceConnection looks up device type
 *  - issues serial number command, based on that serial number, firmware number matches and the device profile is possibly further identified
 *    if more than one profile has been matched.
 */
@SuppressWarnings("CanBeFinal")
public class DeviceType implements Serializable {

    /** available interfaces */
    public enum INTERFACE_TYPE {

        /** infra red interface */
        IR,

        /** usb interface */
        USB,

        /** blue tooth interface */
        BT;
    }

    /** possible interface speeds */
    public enum INTERFACE_SPEED {
        /**
         * Constants are declared in ascending rate, so compareTo and ordinal order by speed only
         * while that order is kept. The number is in bits per second, e.g. getBaudRate() on
         * BAUD_9600 gives 9600.
         */
        BAUD_2400(2400),
        BAUD_9600(9600),

        BAUD_115200(115200);

        /**
         * @param baudRate baud rate
         */
        INTERFACE_SPEED(int baudRate ) {
            this.baudRate = baudRate;
        }

        /** baud rate speed */
        private int baudRate;

        public int getBaudRate() {
            return baudRate;
        }
    }

    /**
     * device interface
     * contains interface type, associated baud rates and max supported speed
     */
    public static class DeviceInterface implements Serializable {

        /** type */
        private INTERFACE_TYPE type;

        /** supported speed */
        private INTERFACE_SPEED[] speeds;

        /** speed used while operation */
        private INTERFACE_SPEED maxSpeed;

        /**
         * This leaves type, speeds and maxSpeed null, so getSpeeds() returns null rather than an
         * empty array.
         */
        public DeviceInterface() {
        }

        /**
         * ctor
         * @param type device interface type
         * @param maxSpeed max used speed
         * @param speeds supported speeds
         */
        public DeviceInterface(INTERFACE_TYPE type, INTERFACE_SPEED maxSpeed, INTERFACE_SPEED... speeds) {
            // Speeds are varargs, so no speeds gives an empty array. maxSpeed is not checked to be
            // one of the given speeds.
            this.type = type;
            this.speeds = speeds;
            this.maxSpeed = maxSpeed;
        }

        /**
         * @return device interface type
         */
        public INTERFACE_TYPE getType() {
            return type;
        }

        /**
         * @return supported speeds
         */
        public INTERFACE_SPEED[] getSpeeds() {
            // This is the stored array itself, so a caller changing its elements changes this
            // interface.
            return speeds;
        }

        /**
         * @return speed used for operation
         */
        public INTERFACE_SPEED getMaxSpeed() {
            // DeviceProfile.getMaxBaudRate returns this value.
            return maxSpeed;
        }
    }

    /** device type name */
    private String name;

    /** device description */
    private String description;

    /** manufacturer */
    private String manufacturer;

    /** device hardware revision */
    private Integer hardwareRevision = 2;

    /** available interfaces */
    private Map<INTERFACE_TYPE, DeviceInterface> interfaces = new EnumMap<>(INTERFACE_TYPE.class);

    /** ctor */
    public DeviceType() {
    }

    /**
     * ctor
     * @param name type
     * @param description description
     * @param manufacturer manufacturer
     * @param hardwareRevision revision
     */
    public DeviceType(String name, String description, String manufacturer, Integer hardwareRevision) {
        // interfaces and both matcher lists start empty, since this constructor does not touch
        // them.
        this.name = name;
        this.description = description;
        this.manufacturer = manufacturer;
        // A passed null replaces the default revision 2.
        this.hardwareRevision = hardwareRevision;
    }

    /** assigned serial number matchers */
    private List<String> serialNumberMatchers = new ArrayList<>();

    /** assigned firmware matchers */
    private List<String> firmwareMatchers = new ArrayList<>();

    /**
     * @return device type name (serial number prefix)
     */
    public String getName() {
        return name;
    }

    /**
     * @param name device type name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return type description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description type description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return manufacturer
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * @param manufacturer manufacturer
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * @return serial number matchers
     */
    public List<String> getSerialNumberMatchers() {
        // This is the live list, and edits go straight into this type. The setter may replace it
        // with null.
        return serialNumberMatchers;
    }

    /**
     * @param serialNumberMatchers possible serial numbers used on multi match to identify the device
     */
    public void setSerialNumberMatchers(List<String> serialNumberMatchers) {
        this.serialNumberMatchers = serialNumberMatchers;
    }

    /**
     * @return firmware matchers
     */
    public List<String> getFirmwareMatchers() {
        return firmwareMatchers;
    }

    /**
     * @param firmwareMatchers possible firmware numbers used on multi match to identify the device profiles
     */
    public void setFirmwareMatchers(List<String> firmwareMatchers) {
        this.firmwareMatchers = firmwareMatchers;
    }

    /**
     * @return hardware revison
     */
    public Integer getHardwareRevision() {
        return hardwareRevision;
    }

    /**
     * @param hardwareRevision hardware revision
     */
    public void setHardwareRevision(Integer hardwareRevision) {
        this.hardwareRevision = hardwareRevision;
    }

    /**
     * @return device interfaces
     */
    public Map<INTERFACE_TYPE, DeviceInterface> getInterfaces() {
        // There is no setter, so interfaces are added through this live EnumMap. It rejects null
        // keys and iterates in enum order IR, USB, BT.
        return interfaces;
    }
}
