package de.fenbetia.dc.commons.api;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>AbstractDeviceInformation class.</p>
 *
 *
 */
public abstract class AbstractDeviceInformation<P extends DeviceProfile> implements Serializable {

   /**
    * Static, so it is shared by all subclasses and is not part of the serialized form.
    */
   protected final static Logger LOGGER = LoggerFactory.getLogger(AbstractDeviceInformation.class);

   private String firmwareVersion;
   /**
    * Defaults to empty rather than null, so a report shows a blank serial instead of "null".
    */
   private String serialNumber = "";
   /**
    * Null means the voltage is unknown; SimpleStatsPrinter prints "---" for it.
    */
   private Float accumulatorVoltage;
   /**
    * Jackson writes it as a local date-time without zone, to whole seconds; fractional seconds are
    * not written.
    */
   @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss")
   private LocalDateTime time;
   /**
    * Nullable. Null means no count has been set.
    */
   private Integer measurementCount;
   /**
    * Nullable. Null means no token has been set.
    */
   private String referenceToken;

   /**
    * <p>Getter for the field <code>serialNumber</code>.</p>
    *
    * @return a {@link String} object.
    */
   public String getSerialNumber() {
      return serialNumber;
   }

   /**
    * <p>Setter for the field <code>serialNumber</code>.</p>
    *
    * @param serialNumber a {@link String} object.
    */
   public void setSerialNumber(String serialNumber) {
      this.serialNumber = serialNumber;
   }

   /**
    * <p>Getter for the field <code>accumulatorVoltage</code>.</p>
    *
    * @return a {@link Float} object.
    */
   public Float getAccumulatorVoltage() {
      return accumulatorVoltage;
   }

   /**
    * <p>Setter for the field <code>accumulatorVoltage</code>.</p>
    *
    * @param accumulatorVoltage a {@link Float} object.
    */
   public void setAccumulatorVoltage(Float accumulatorVoltage) {
      this.accumulatorVoltage = accumulatorVoltage;
   }

   /**
    * <p>Getter for the field <code>time</code>.</p>
    *
    * @return a {@link LocalDateTime} object.
    */
   public LocalDateTime getTime() {
      return time;
   }

   /**
    * <p>Setter for the field <code>time</code>.</p>
    *
    * @param time a {@link LocalDateTime} object.
    */
   public void setTime(LocalDateTime time) {
      this.time = time;
   }

   /**
    * <p>Getter for the field <code>measurementCount</code>.</p>
    *
    * @return a {@link Integer} object.
    */
   public Integer getMeasurementCount() {
      return measurementCount;
   }

   /**
    * <p>Setter for the field <code>measurementCount</code>.</p>
    *
    * @param measurementCount a {@link Integer} object.
    */
   public void setMeasurementCount(Integer measurementCount) {
      this.measurementCount = measurementCount;
   }

   /**
    * <p>getReferenceToken.</p>
    *
    * @return a {@link String} object.
    */
   public String getReferenceToken() {
      return referenceToken;
   }

   /**
    * <p>Setter for the field <code>referenceToken</code>.</p>
    *
    * @param referenceToken a {@link String} object.
    */
   public void setReferenceToken(String referenceToken) {
      this.referenceToken = referenceToken;
   }

   /**
    * <p>getProfile.</p>
    *
    * @return a P object.
    */
   public abstract P getProfile();

   /**
    * <p>setProfile.</p>
    *
    * @param profile a P object.
    */
   public abstract void setProfile(P profile);

   /**
    * <p>Getter for the field <code>firmwareVersion</code>.</p>
    *
    * @return a {@link String} object.
    */
   public String getFirmwareVersion() {
      return firmwareVersion;
   }

   /**
    * <p>Setter for the field <code>firmwareVersion</code>.</p>
    *
    * @param firmwareVersion a {@link String} object.
    */
   public void setFirmwareVersion(String firmwareVersion) {
      this.firmwareVersion = firmwareVersion;
   }

}
