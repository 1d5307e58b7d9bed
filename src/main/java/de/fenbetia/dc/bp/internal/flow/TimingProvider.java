/*
 * Supplies the wait before each command and the response timeout for each device profile and
 * operation. Without a profile the built-in default Timing is used, where SYNC has a 20 ms gap and
 * a 150 ms timeout and every other operation gets 75 ms and 750 ms. With an AbpmDeviceProfile the
 * profile's own Timing answers. Timing looks up its per-capability maps and falls back to its
 * scalar defaults.
 */
package de.fenbetia.dc.bp.internal.flow;

import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.driver.Capability;
import de.fenbetia.dc.commons.api.DeviceProfile;
import de.fenbetia.dc.commons.api.ITimingProvider;
import de.fenbetia.dc.commons.api.driver.Operation;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

/**
 * Specific timing for command execution i.e. gap and timeout
 */
public class TimingProvider implements ITimingProvider {
    private Timing defaultTiming;

    public TimingProvider() {
        this.defaultTiming = new Timing();
        this.defaultTiming.addGap(Capability.SYNC, 20);
        this.defaultTiming.addTimeout(Capability.SYNC, 150);
    }

    @Override
    public int commandExecutionGap() {
        // Returns the default timing's scalar gap, 75 unless changed, and ignores per-capability
        // entries such as SYNC's 20.
        return defaultTiming.commandExecutionGap;
    }

    @Override
    public int getGap(DeviceProfile profile, Operation operation) {
        // A null profile and any profile that is not an AbpmDeviceProfile both fall back to the
        // default timing.
        return switch (profile) {
            case null -> this.defaultTiming.getCommandExecutionGap(operation);
            case AbpmDeviceProfile p -> p.getTiming().getCommandExecutionGap(operation);
            default -> this.defaultTiming.getCommandExecutionGap(operation);
        };
    }

    @Override
    public int getTimeout(final DeviceProfile profile, final Operation operation) {
        // Unlike getGap, this casts any non-null profile, so the profile must be an
        // AbpmDeviceProfile here.
        if (profile != null) {
            return ((AbpmDeviceProfile) profile).getTiming().getTimeout(operation);
        }
        return this.defaultTiming.getTimeout(operation);
    }

    public static class Timing implements Serializable {
        private int commandExecutionGap = 75;
        /**
         * Used for any capability without an entry in the matching per-capability map below.
         */
        private int increaseGapOnErrorMillis = 300;
        private int waitForStreamDataGap = 5; // ms
        private Map<Capability, Integer> capabilitySpecificExecutionGap = new EnumMap<>(Capability.class);

        private int defaultCommandTimeout = 750;
        private Map<Capability, Integer> capabilitySpecificTimeouts = new EnumMap<>(Capability.class);
        private Map<Capability, Integer> capabilitySpecificIncreaseGapOnErrorMillis = new EnumMap<>(
                Capability.class);

        /**
         * The map is keyed by Capability, so an Operation of another type is not found and gets
         * the scalar default.
         */
        public int getCommandExecutionGap(final Operation capability) {
            return this.capabilitySpecificExecutionGap.getOrDefault(capability, this.commandExecutionGap);
        }

        public int getIncreaseGapOnErrorMillis(final Operation capability) {
            return this.capabilitySpecificIncreaseGapOnErrorMillis.getOrDefault(capability,
                    this.increaseGapOnErrorMillis);
        }

        public int getTimeout(Operation capability) {
            return this.capabilitySpecificTimeouts.getOrDefault(capability, this.defaultCommandTimeout);
        }

        public void addGap(Operation capability, int gap) {
            // Because of the cast only Capability operations can be stored; another Operation type
            // raises a ClassCastException.
            this.capabilitySpecificExecutionGap.put((Capability) capability, gap);
        }

        public void addTimeout(Operation capability, int timeout) {
            this.capabilitySpecificTimeouts.put((Capability) capability, timeout);
        }

        public int getCommandExecutionGap() {
            return commandExecutionGap;
        }

        public void setCommandExecutionGap(final int commandExecutionGap) {
            this.commandExecutionGap = commandExecutionGap;
        }

        /**
         * Returns the live map, so changes made through it alter this timing's lookups.
         */
        public Map<Capability, Integer> getCapabilitySpecificExecutionGap() {
            return capabilitySpecificExecutionGap;
        }

        public void setCapabilitySpecificExecutionGap(
                final Map<Capability, Integer> capabilitySpecificExecutionGap) {
            // Replaces the map wholesale, dropping entries added earlier with addGap.
            this.capabilitySpecificExecutionGap = capabilitySpecificExecutionGap;
        }

        public int getDefaultCommandTimeout() {
            return defaultCommandTimeout;
        }

        public void setDefaultCommandTimeout(final int defaultCommandTimeout) {
            this.defaultCommandTimeout = defaultCommandTimeout;
        }

        public Map<Capability, Integer> getCapabilitySpecificTimeouts() {
            return capabilitySpecificTimeouts;
        }

        public void setCapabilitySpecificTimeouts(
                final Map<Capability, Integer> capabilitySpecificTimeouts) {
            // Replaces the map wholesale, dropping entries added earlier with addTimeout.
            this.capabilitySpecificTimeouts = capabilitySpecificTimeouts;
        }

        public int getWaitForStreamDataGap() {
            return waitForStreamDataGap;
        }

        public Timing setWaitForStreamDataGap(int waitForStreamDataGap) {
            this.waitForStreamDataGap = waitForStreamDataGap;
            return this;
        }

        public int getIncreaseGapOnErrorMillis() {
            return this.increaseGapOnErrorMillis;
        }

        public void setIncreaseGapOnErrorMillis(final int increaseGapOnErrorMillis) {
            this.increaseGapOnErrorMillis = increaseGapOnErrorMillis;
        }
    }

    @Override
    public int getWaitForStreamDataGap() {
        // Always taken from the default timing, whatever profile a connection has.
        return this.defaultTiming.getWaitForStreamDataGap();
    }
}
