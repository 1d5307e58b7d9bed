/*
 * Describes a measurement schedule as an ordered list of intervals, each with a start and end
 * hour, measurements per hour, PWA measurements per hour and a buzzer flag, plus a protocol number
 * and a flag for showing figures after a measurement. Intervals are added either with newInterval,
 * which appends an empty interval that the caller then fills, or built with IntervalBuilder and
 * supplied as a list through setIntervals. Interval compares by content, so two intervals with the
 * same five values are equal.
 */
package de.fenbetia.dc.bp.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Protocol implements Serializable {

    /**
     * Starts empty and mutable; getIntervals hands out this live list, not a copy.
     */
    private List<Interval> intervals = new ArrayList<>();
    private boolean showFiguresAfterMeasurement = false;
    private int protocolNumber;

    public List<Interval> getIntervals() {
        return intervals;
    }

    /**
     * Replaces the list with a new empty one instead of clearing it, so a list obtained earlier
     * from getIntervals or passed to setIntervals keeps its entries.
     */
    public void initializeIntervals() {
        intervals = new ArrayList<>();
    }

    /**
     * The interval is appended before the caller fills it, so the list holds the very object the
     * caller edits, and the order of calls sets the order of intervals.
     */
    public Interval newInterval() {
        Interval interval = new Interval();
        intervals.add(interval);
        return interval;
    }

    /**
     * Stored by reference; later newInterval calls append to this same list object.
     */
    public void setIntervals(List<Interval> intervals) {
        this.intervals = intervals;
    }

    public boolean isShowFiguresAfterMeasurement() {
        return showFiguresAfterMeasurement;
    }

    public void setShowFiguresAfterMeasurement(boolean showFiguresAfterMeasurement) {
        this.showFiguresAfterMeasurement = showFiguresAfterMeasurement;
    }

    public int getProtocolNumber() {
        return protocolNumber;
    }

    public void setProtocolNumber(int protocolNumber) {
        this.protocolNumber = protocolNumber;
    }

    public static class Interval implements Serializable {
        /**
         * Boxed fields start as null, so an interval that was never filled has every value null.
         */
        private Boolean buzzer;
        private Integer startHour;
        private Integer endHour;
        private Integer measurementsPerHour;
        private Integer pwaMeasurementsPerHour;

        public Boolean getBuzzer() {
            return buzzer;
        }

        public void setBuzzer(Boolean buzzer) {
            this.buzzer = buzzer;
        }

        public Integer getStartHour() {
            return startHour;
        }

        public void setStartHour(Integer startHour) {
            this.startHour = startHour;
        }

        public Integer getEndHour() {
            return endHour;
        }

        public void setEndHour(Integer endHour) {
            this.endHour = endHour;
        }

        public Integer getMeasurementsPerHour() {
            return measurementsPerHour;
        }

        public void setMeasurementsPerHour(Integer measurementsPerHour) {
            this.measurementsPerHour = measurementsPerHour;
        }

        public Integer getPwaMeasurementsPerHour() {
            return pwaMeasurementsPerHour;
        }

        public void setPwaMeasurementsPerHour(Integer pwaMeasurementsPerHour) {
            this.pwaMeasurementsPerHour = pwaMeasurementsPerHour;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Interval interval = (Interval) o;
            // Compares all five fields with Objects.equals, so null matches null; list methods
            // like contains and indexOf therefore match intervals by content.
            return Objects.equals(buzzer, interval.buzzer) && Objects.equals(startHour, interval.startHour) && Objects.equals(endHour, interval.endHour) && Objects.equals(measurementsPerHour, interval.measurementsPerHour) && Objects.equals(pwaMeasurementsPerHour, interval.pwaMeasurementsPerHour);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields as equals, so equal intervals give equal hash codes.
            return Objects.hash(buzzer, startHour, endHour, measurementsPerHour, pwaMeasurementsPerHour);
        }
    }

    /**
     * Every setter call changes one shared Interval and build returns that same instance, so
     * calling build twice gives one object and further builder calls still change it; fields never
     * set stay null.
     */
    public static class IntervalBuilder {
        Interval interval = new Interval();

        public static IntervalBuilder builder() {
            return new IntervalBuilder();
        }

        public Interval build(){
            return interval;
        }

        /**
         * Takes primitives, so values set through the builder are never null; they are boxed when
         * stored.
         */
        public IntervalBuilder startHour(int startHour){
            interval.setStartHour(startHour);
            return this;
        }
        public IntervalBuilder endHour(int endHour){
            interval.setEndHour(endHour);
            return this;
        }
        public IntervalBuilder measurementsPerHour(int frequency){
            interval.setMeasurementsPerHour(frequency);
            return this;
        }
        public IntervalBuilder pwaMeasurementsPerHour(int frequency){
            interval.setPwaMeasurementsPerHour(frequency);
            return this;
        }
        public IntervalBuilder buzzer(boolean buzzerEnabled){
            interval.setBuzzer(buzzerEnabled);
            return this;
        }
    }
}
