/*
 * Captures a fixed snapshot of one job: its timestamp, duration, operation name, device serial,
 * firmware and voltage, and whether it ended with an exception. Snapshots sort by timestamp, while
 * equality stays identity-based.
 */
package de.fenbetia.dc.bp.util;

import de.fenbetia.dc.bp.internal.flow.CommunicationJob;

import java.time.LocalDateTime;

public class OperationStats implements Comparable<OperationStats> {
   private LocalDateTime timestamp;
   private Float accumulatorVoltage;
   private String operation;
   private long durationMillis;
   private String serialNumber;
   private String firmwareVersion;
   /**
    * Set to true when the job had a latest exception at the moment the snapshot was taken.
    */
   private boolean failed;


   public OperationStats(CommunicationJob job) {
      this.timestamp = job.getTimestamp();
      // Stays null when the device information never received a voltage.
      this.accumulatorVoltage = job.getDeviceInformation().getAccumulatorVoltage();
      this.operation = job.getCommand().getOperation().getOperation();
      this.durationMillis = job.getDurationMillis();
      this.serialNumber = job.getDeviceInformation().getSerialNumber();
      this.firmwareVersion = job.getDeviceInformation().getFirmwareVersion();
      if (job.getLatestException() != null) {
         this.failed = true;
      }
      else {
         failed = false;
      }
   }

   public Float getAccumulatorVoltage() {
      return this.accumulatorVoltage;
   }

   public String getOperation() {
      return this.operation;
   }

   public long getDurationMillis() {
      return this.durationMillis;
   }

   public LocalDateTime getTimestamp() {
      return this.timestamp;
   }

   public String getSerialNumber() {
      return this.serialNumber;
   }

   public String getFirmwareVersion() {
      return this.firmwareVersion;
   }

   public boolean isFailed() {
      return this.failed;
   }

   @Override
   public int compareTo(OperationStats o) {
      // Orders by timestamp, e.g. 10:00 against 10:05 gives a negative result. A null timestamp on
      // either side throws.
      return timestamp.compareTo(o.getTimestamp());
   }

   @Override
   public boolean equals(Object obj) {
      // Uses identity, so a compareTo result of 0 does not imply that equals is true.
      return super.equals(obj);
   }

   @Override
   public int hashCode() {
      return super.hashCode();
   }
}
