/*
 * Lists the operations a driver can run, as Operation values for AbpmDeviceInformation, and uses
 * each constant's name as its operation string. Constants built with two arguments pair a dotted
 * property path into the device information with an updater that writes the operation's result
 * into that information. Constants built without arguments have no path and no updater.
 */
package de.fenbetia.dc.bp.internal.driver;

import de.fenbetia.dc.bp.domain.AbpmDeviceInformation;
import de.fenbetia.dc.bp.domain.Protocol;
import de.fenbetia.dc.commons.api.driver.Operation;

import java.time.LocalDateTime;
import java.util.function.BiConsumer;

public enum Capability implements Operation<AbpmDeviceInformation> {

	/**
	 * Constants without arguments, such as SYNC, leave both the path and the updater null, so both
	 * getters return null for them.
	 */
	SYNC,
	BEEP,
	/**
	 * Each updater casts the Object it receives to the property's type, so a value of another type
	 * fails with ClassCastException. For example, READ_TIME needs a LocalDateTime and
	 * READ_MEMO_VOLTAGE a Float.
	 */
	READ_FW( "firmwareVersion", ( deviceInformation, firmwareVersion ) -> deviceInformation.setFirmwareVersion( ( String ) firmwareVersion ) ),
	READ_SN( "serialNumber", ( deviceInformation, serialNumber ) -> deviceInformation.setSerialNumber( ( String ) serialNumber ) ),
	READ_BAUD_RATE,
	READ_TIME( "time", ( deviceInformation, time ) -> deviceInformation.setTime( ( LocalDateTime ) time ) ),
	READ_MEMO_VOLTAGE( "memoryVoltage", ( deviceInformation, memoryVoltage ) -> deviceInformation.setMemoryVoltage( ( Float ) memoryVoltage ) ),
	READ_ACC_VOLTAGE( "accumulatorVoltage", ( deviceInformation, accumulatorVoltage ) -> deviceInformation.setAccumulatorVoltage( ( Float ) accumulatorVoltage ) ),
	/**
	 * A dotted path points at a nested property. This updater changes the protocol number on the
	 * object returned by getProtocol in place rather than replacing that object.
	 */
	READ_CURRENT_PROTOCOL( "protocolSettings.currentProtocol", ( deviceInformation, currentProtocol ) -> deviceInformation.getProtocol().setProtocolNumber( ( Integer ) currentProtocol ) ),
	READ_PROTOCOL_SETTINGS( "protocolSettings.protocol", ( deviceInformation, protocol ) -> deviceInformation.setProtocol( ( Protocol ) protocol ) ),
	READ_MEASUREMENTS,
	/**
	 * The result value is ignored, and the measurement count is simply set to 0 after deletion.
	 */
	DELETE_MEASUREMENTS( "measurementCount", ( deviceInformation, unused ) -> deviceInformation.setMeasurementCount( 0 ) ),
	READ_CALIBRATION_DATE( "dateOfCalibration", ( deviceInformation, dateOfCalibration ) -> deviceInformation.setDateOfCalibration( ( LocalDateTime ) dateOfCalibration ) ),
	READ_REFERENCE_TOKEN( "referenceToken", ( deviceInformation, referenceToken ) -> deviceInformation.setReferenceToken( ( String ) referenceToken ) ),
	READ_MEASUREMENT_COUNT( "measurementCount", ( deviceInformation, measurementCount ) -> deviceInformation.setMeasurementCount( ( Integer ) measurementCount ) ),
	/**
	 * The read, write and reset license constants share one path and one updater, and each stores
	 * the value it receives as a String.
	 */
	READ_LICENSE( Constants.LICENSE, ( deviceInformation, license ) -> deviceInformation.setLicense( ( String ) license ) ),
	WRITE_LICENSE( Constants.LICENSE, ( deviceInformation, license ) -> deviceInformation.setLicense( ( String ) license ) ),
	RESET_LICENSE( Constants.LICENSE, ( deviceInformation, license ) -> deviceInformation.setLicense( ( String ) license ) ),
	SWITCH_BAUD_RATE,
	/**
	 * The value must be a byte array, and it goes to the hash store's resetHashes rather than into
	 * a plain setter.
	 */
	GENERATE_HASH( "hashStore.hashes", ( deviceInformation, hashes ) -> deviceInformation.getHashStore().resetHashes( ( byte[] ) hashes ) ),
	READ_MEASUREMENT,
	READ_PWA_MEASUREMENT,
	READ_PWA_RAW_DATA,
	SET_TIME_AND_DATE( "time", ( deviceInformation, time ) -> deviceInformation.setTime( ( LocalDateTime ) time ) ),
	SET_PROTOCOL_NUMBER( "protocolSettings.currentProtocol", ( deviceInformation, protocolNumber ) -> deviceInformation.getProtocol().setProtocolNumber( ( Integer ) protocolNumber ) ),
	PROGRAM_PROTOCOL_PART1,
	/**
	 * Only the second part of protocol programming has an updater, so the stored protocol is
	 * replaced only when part 2 runs, never after part 1.
	 */
	PROGRAM_PROTOCOL_PART2( "protocolSettings.protocol", ( deviceInformation, protocol ) -> deviceInformation.setProtocol( ( Protocol ) protocol ) ),
	WRITE_PATIENT_KEY( "referenceToken", ( deviceInformation, referenceToken ) -> deviceInformation.setReferenceToken( ( String ) referenceToken ) ),
	SYNC_SILENT,
	WRITE_HEADER,
	READ_HEADER;

	private String                                    deviceInformationPropertyPath;
	/**
	 * Set to null outright for constants built without arguments; the path field is null in that
	 * case by default.
	 */
	private BiConsumer<AbpmDeviceInformation, Object> deviceInformationUpdater = null;

	Capability() {
	}

	Capability(String deviceInformationPropertyPath,  BiConsumer<AbpmDeviceInformation, Object> deviceInformationUpdater) {

		this.deviceInformationPropertyPath = deviceInformationPropertyPath;
		this.deviceInformationUpdater      = deviceInformationUpdater;
	}

	@Override
	public String getOperation() {
		// Returns name(), so renaming a constant changes its operation string.
		return name();
	}

	@Override
	public String getDeviceInformationPropertyPath() {

		return deviceInformationPropertyPath;
	}

	@Override
	public BiConsumer<AbpmDeviceInformation, Object>getDeviceInformationUpdater() {

		return deviceInformationUpdater;
	}

	/**
	 * A nested holder is used because an enum constant's arguments cannot refer to the enum's own
	 * static fields, and it lets the three license constants share one string.
	 */
	private static class Constants {
		public static final String LICENSE = "license";
	}
}
