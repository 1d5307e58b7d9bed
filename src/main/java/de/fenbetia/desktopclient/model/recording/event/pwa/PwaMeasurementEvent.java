/*
 * Extends the blood-pressure entity with pulse wave analysis results, stored in its own table
 * joined to the parent on the shared primary key. Jackson binds the short JSON keys named in each
 * @JsonProperty to the longer field names, so one incoming result object fills the scalar results,
 * error code, quality, vascular age and four curve arrays in a single pass. The last four fields
 * have no @JsonProperty name. Every accessor reads or writes its field directly, so nothing here
 * checks ranges or nulls.
 */
package de.fenbetia.desktopclient.model.recording.event.pwa;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;

/**
 * Represents a measurement event with PWA values.
 */
@Entity
@PrimaryKeyJoinColumn
public class PwaMeasurementEvent extends BPMeasurementEvent {

    /**
     * Boxed Double results stay null when their key is missing from the JSON, so an absent value
     * can be told apart from 0.
     */
    @JsonProperty("aix")
    private Double augmentationIndex;
    @JsonProperty("cDBP")
    private Double centralDiastolicBloodPressure;
    @JsonProperty("cSBP")
    private Double centralSystolicBloodPressure;
    @JsonProperty("ca")
    private Double compliance;
    @JsonProperty("iBP")
    private Double inflectionPointBloodPressure;
    @JsonProperty("pb_amp")
    private Double amplitudeOfBackwardPropagationWave;
    @JsonProperty("pf_amp")
    private Double amplitudeOfForwardPropagationWave;
    @JsonProperty("pwv")
    private Double pulseWaveVelocity;
    @JsonProperty("refMag")
    private Double reflectionMagnitude;
    @JsonProperty("rp")
    private Double peripheralResistance;
    @JsonProperty("sv")
    private Double strokeVolume;
    @JsonProperty("tCSBP")
    private Double timeOfSystolicBloodPressure;
    @JsonProperty("tIBP")
    private Double timeOfInflectionPoint;
    @JsonProperty("tbeginpb")
    private Double timeOfInitiationOfBackwardWave;
    @JsonProperty("tmaxpb")
    private Double timeOfMaximumOfBackwardWave;
    @JsonProperty("tmaxpf")
    private Double timeOfMaximumOfForwardWave;
    /**
     * Bound from the errorCode key; AlgorithmError.get(getValue()) gives the shared instance for
     * codes 0 to 4 and null for any other code.
     */
    @JsonProperty("errorCode")
    private AlgorithmError errorCode;
    /**
     * Keyed hrPwa, separate from the inherited hr property, so the heart rate from this analysis
     * and the one set through setHr are kept apart.
     */
    @JsonProperty("hrPwa")
    private Integer heartRate;
    /**
     * ResultQuality compares by value, so two quality objects with the same code are equal even
     * when only one came from ResultQuality.get.
     */
    @JsonProperty("quality")
    private ResultQuality quality;
    @JsonProperty("vascAge")
    private Integer vascularAge;

    @JsonProperty("cCurve")
    @Basic
    private Double[] centralCurve;
    @JsonProperty("cCurveEnh")
    @Basic
    private Double[] centralCurveEnhanced;
    @JsonProperty("cForwardWave")
    @Basic
    private Double[] centralForwardWave;
    @JsonProperty("pCurve")
    @Basic
    private Double[] peripheralCurve;

    private byte[] pwaADC = null;

    /**
     * Starts at 0 rather than null, so getBattery returns null only after null has been set
     * explicitly.
     */
    private Float battery = 0f;
    /**
     * Null until set; ResponseError.get returns null for unknown codes, so passing its result
     * straight in can leave this field null as well.
     */
    private ResponseError responseError;

    /**
     * Measurement results are stored in this variable
     */
    private int amp = 0;

    public byte[] getPwaADC() {
        return pwaADC;
    }

    public void setPwaADC(byte[] pwaADC) {
        this.pwaADC = pwaADC;
    }

    public Float getBattery() {
        return battery;
    }

    public void setBattery(Float battery) {
        this.battery = battery;
    }

    /**
     * Backed by a primitive int that starts at 0, so an unset value cannot be told apart from a
     * real 0.
     */
    public int getAmp() {
        return amp;
    }

    public void setAmp(int amp) {
        this.amp = amp;
    }

    public ResponseError getResponseError() {
        return responseError;
    }

    public void setResponseError(ResponseError responseError) {
        this.responseError = responseError;
    }

    public Double getAugmentationIndex() {
        return augmentationIndex;
    }

    public void setAugmentationIndex(Double augmentationIndex) {
        this.augmentationIndex = augmentationIndex;
    }

    public Double getCentralDiastolicBloodPressure() {
        return centralDiastolicBloodPressure;
    }

    public void setCentralDiastolicBloodPressure(Double centralDiastolicBloodPressure) {
        this.centralDiastolicBloodPressure = centralDiastolicBloodPressure;
    }

    public Double getCentralSystolicBloodPressure() {
        return centralSystolicBloodPressure;
    }

    public void setCentralSystolicBloodPressure(Double centralSystolicBloodPressure) {
        this.centralSystolicBloodPressure = centralSystolicBloodPressure;
    }

    public Double getCompliance() {
        return compliance;
    }

    public void setCompliance(Double compliance) {
        this.compliance = compliance;
    }

    public Double getInflectionPointBloodPressure() {
        return inflectionPointBloodPressure;
    }

    public void setInflectionPointBloodPressure(Double inflectionPointBloodPressure) {
        this.inflectionPointBloodPressure = inflectionPointBloodPressure;
    }

    public Double getAmplitudeOfBackwardPropagationWave() {
        return amplitudeOfBackwardPropagationWave;
    }

    public void setAmplitudeOfBackwardPropagationWave(Double amplitudeOfBackwardPropagationWave) {
        this.amplitudeOfBackwardPropagationWave = amplitudeOfBackwardPropagationWave;
    }

    public Double getAmplitudeOfForwardPropagationWave() {
        return amplitudeOfForwardPropagationWave;
    }

    public void setAmplitudeOfForwardPropagationWave(Double amplitudeOfForwardPropagationWave) {
        this.amplitudeOfForwardPropagationWave = amplitudeOfForwardPropagationWave;
    }

    public Double getPulseWaveVelocity() {
        return pulseWaveVelocity;
    }

    public void setPulseWaveVelocity(Double pulseWaveVelocity) {
        this.pulseWaveVelocity = pulseWaveVelocity;
    }

    public Double getReflectionMagnitude() {
        return reflectionMagnitude;
    }

    public void setReflectionMagnitude(Double reflectionMagnitude) {
        this.reflectionMagnitude = reflectionMagnitude;
    }

    public Double getPeripheralResistance() {
        return peripheralResistance;
    }

    public void setPeripheralResistance(Double peripheralResistance) {
        this.peripheralResistance = peripheralResistance;
    }

    public Double getStrokeVolume() {
        return strokeVolume;
    }

    public void setStrokeVolume(Double strokeVolume) {
        this.strokeVolume = strokeVolume;
    }

    public Double getTimeOfSystolicBloodPressure() {
        return timeOfSystolicBloodPressure;
    }

    public void setTimeOfSystolicBloodPressure(Double timeOfSystolicBloodPressure) {
        this.timeOfSystolicBloodPressure = timeOfSystolicBloodPressure;
    }

    public Double getTimeOfInflectionPoint() {
        return timeOfInflectionPoint;
    }

    public void setTimeOfInflectionPoint(Double timeOfInflectionPoint) {
        this.timeOfInflectionPoint = timeOfInflectionPoint;
    }

    public Double getTimeOfInitiationOfBackwardWave() {
        return timeOfInitiationOfBackwardWave;
    }

    public void setTimeOfInitiationOfBackwardWave(Double timeOfInitiationOfBackwardWave) {
        this.timeOfInitiationOfBackwardWave = timeOfInitiationOfBackwardWave;
    }

    public Double getTimeOfMaximumOfBackwardWave() {
        return timeOfMaximumOfBackwardWave;
    }

    public void setTimeOfMaximumOfBackwardWave(Double timeOfMaximumOfBackwardWave) {
        this.timeOfMaximumOfBackwardWave = timeOfMaximumOfBackwardWave;
    }

    public Double getTimeOfMaximumOfForwardWave() {
        return timeOfMaximumOfForwardWave;
    }

    public void setTimeOfMaximumOfForwardWave(Double timeOfMaximumOfForwardWave) {
        this.timeOfMaximumOfForwardWave = timeOfMaximumOfForwardWave;
    }

    /**
     * Returns null when no errorCode key was bound; a bound code 0 is the NO_ERROR value, not an
     * absence.
     */
    public AlgorithmError getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(AlgorithmError errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the heart rate from this analysis, not the inherited getHr value.
     */
    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public ResultQuality getQuality() {
        return quality;
    }

    public void setQuality(ResultQuality quality) {
        this.quality = quality;
    }

    public Integer getVascularAge() {
        return vascularAge;
    }

    public void setVascularAge(Integer vascularAge) {
        this.vascularAge = vascularAge;
    }

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes show up in the
     * entity; the other curve getters and getPwaADC work the same way.
     */
    public Double[] getCentralCurve() {
        return centralCurve;
    }

    /**
     * Keeps the caller's array by reference, so later writes to that array change the stored
     * curve.
     */
    public void setCentralCurve(Double[] centralCurve) {
        this.centralCurve = centralCurve;
    }

    public Double[] getCentralCurveEnhanced() {
        return centralCurveEnhanced;
    }

    public void setCentralCurveEnhanced(Double[] centralCurveEnhanced) {
        this.centralCurveEnhanced = centralCurveEnhanced;
    }

    public Double[] getCentralForwardWave() {
        return centralForwardWave;
    }

    public void setCentralForwardWave(Double[] centralForwardWave) {
        this.centralForwardWave = centralForwardWave;
    }

    public Double[] getPeripheralCurve() {
        return peripheralCurve;
    }

    /**
     * Accepts null like the other curve setters, which clears the curve.
     */
    public void setPeripheralCurve(Double[] peripheralCurve) {
        this.peripheralCurve = peripheralCurve;
    }
}
