/*
 * Tracks a polled deadline. The constructor places the first tick initialDelay after the supplied
 * clock's time; callers check isNextPeriodTimeReached and then call restartPeriod, which sets the
 * next tick tickPeriod after the current time. With a 5 s delay, a 60 s period and a start at
 * 10:00:00, the first deadline is 10:00:05. A check at 10:00:07 is true, and a restart moves the
 * deadline to 10:01:07, so late checks push later ticks back.
 */
package de.fenbetia.desktopclient.util;

import java.io.Serializable;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PeriodicTimer {

    private static final Logger LOGGER = LoggerFactory.getLogger(PeriodicTimer.class);

    private String name;
    private Supplier<LocalDateTime> localDateTimeSupplier;
    private Duration tickPeriod;
    private LocalDateTime nextPeriodTime;
    private Duration initialDelay;
    private boolean enabled = true;

    public PeriodicTimer(String name, Supplier<LocalDateTime> localDateTimeSupplier, Duration initialDelay, Duration tickPeriod) {
        this.name = name;
        this.localDateTimeSupplier = localDateTimeSupplier;
        this.tickPeriod = tickPeriod;
        this.initialDelay = initialDelay;

        nextPeriodTime = localDateTimeSupplier.get().plus(initialDelay);
    }

    public Duration initialDelay() {
        return initialDelay;
    }

    public Duration tickPeriod() {
        return tickPeriod;
    }

    public LocalDateTime getNextPeriodTime() {
        return nextPeriodTime;
    }

    public boolean isNextPeriodTimeReached() {
        // The comparison is strictly after, so a check at exactly the deadline still returns
        // false.
        return localDateTimeSupplier.get().isAfter(nextPeriodTime);
    }

    public void restartPeriod() {
        nextPeriodTime = localDateTimeSupplier.get().plus(tickPeriod);
        LOGGER.info("Restarting Periodic Timer {}...next tick at {}", name, nextPeriodTime);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public PeriodicTimer setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Holds only the enabled flag and both durations in milliseconds; the name and the next
     * deadline are left out.
     */
    public List comparisonSignature() {
        return Arrays.asList(new Serializable[]{enabled, tickPeriod.toMillis(), initialDelay.toMillis()});
    }
}
