/*
 * Fills drivers with preconfigured command tables. Each entry maps a Capability to a Command built
 * by a CommandBuilder chain, which sets the command byte, an optional conversion policy for the
 * outgoing data, a response policy that decodes the reply and supplies the result size, and
 * validators for the reply. build() puts only the discovery commands into a DeviceDiscoverDriver.
 * build(DeviceProfile) creates a MobNgEncryptedDriver, adds the same discovery commands and then
 * the full set. Every chain calls command(...) first, because the other builder methods write into
 * the Command that this call creates.
 */
package de.fenbetia.dc.bp.internal.builder;

import de.fenbetia.dc.bp.internal.DeviceProfileProvider;
import de.fenbetia.dc.bp.internal.builder.conversion.BaudRateCommandConversionPolicy;
import de.fenbetia.dc.bp.internal.builder.conversion.HashedCommandChecksumConversionPolicy;
import de.fenbetia.dc.bp.internal.builder.conversion.HeaderCommandConversionPolicy;
import de.fenbetia.dc.bp.internal.builder.conversion.ProtocolProgrammingPart1CommandConversionPolicy;
import de.fenbetia.dc.bp.internal.builder.conversion.ProtocolProgrammingPart2CommandConversionPolicy;
import de.fenbetia.dc.bp.internal.builder.conversion.ProtocolSettingsCommandConversionPolicy;
import de.fenbetia.dc.bp.internal.builder.conversion.SetTimeAndDateCommandConversionPolicy;
import de.fenbetia.dc.bp.internal.builder.conversion.SimpleCommandConversionPolicy;
import de.fenbetia.dc.bp.internal.builder.conversion.SinglePwaMeasurementConversionPolicy;
import de.fenbetia.dc.bp.internal.builder.conversion.StringPayloadConversionPolicy;
import de.fenbetia.dc.bp.internal.builder.response.BaudRateResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.ByteResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.DateTimeResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.DoNothingResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.FloatResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.HashResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.HeaderDataResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.IntegerResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.ProtocolSettingsResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.PwaRawDataResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.ReferenceTokenResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.SerialNumberResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.SinglePwaMeasurementResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.StringResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.validation.CRC4ChecksumResponseValidator;
import de.fenbetia.dc.bp.internal.builder.response.validation.ConfiguredChecksumResponseValidator;
import de.fenbetia.dc.bp.internal.builder.response.validation.LicenseResponseValidator;
import de.fenbetia.dc.bp.internal.builder.response.validation.MultiChecksumResponseValidator;
import de.fenbetia.dc.bp.internal.builder.response.validation.PWARawDataResponseCodeValidator;
import de.fenbetia.dc.bp.internal.driver.Capability;
import de.fenbetia.dc.bp.internal.driver.DeviceDiscoverDriver;
import de.fenbetia.dc.bp.internal.driver.MobNgEncryptedDriver;
import de.fenbetia.dc.bp.internal.reader.CompositeDataHandler;
import de.fenbetia.dc.commons.api.DeviceProfile;
import de.fenbetia.dc.commons.api.driver.IDiscoveryDriver;

/**
 * Class to build drivers and let them preconfigured.
 *
 */
public class DriverBuilder {

    /**
     * Builds a {@link MobNgEncryptedDriver} for the deviceProfile.
     *
     * @param deviceProfile the device profile
     * @return the mob ng encrypted driver
     */
    public MobNgEncryptedDriver build(DeviceProfile deviceProfile) {
        // DeviceProfileBuilder.build calls this after setting the profile identifier and stores
        // the returned driver on the profile.
        return this.buildBasic(deviceProfile);
    }

    /**
     * Returns the {@link IDiscoveryDriver}
     *
     * @return the discovery driver
     */
    public IDiscoveryDriver build() {
        // Wraps the basic profile from the DeviceProfileProvider singleton and adds only the
        // discovery commands. A new driver is created on every call.
        return this.buildDiscovery(new DeviceDiscoverDriver(DeviceProfileProvider.getInstance().getBasic()));
    }


    /**
     * Fills the given driver's command map in place and returns the same instance. This lets it
     * both finish a fresh discovery driver and act as the first stage of buildBasic. Entries are
     * added with put keyed by Capability, so a later put for the same key replaces the earlier
     * command.
     */
    private IDiscoveryDriver buildDiscovery(IDiscoveryDriver discoverDriver) {
        // BEEP only needs an acknowledgement: expectSuccess installs a SuccessResponsePolicy with
        // result size 1, and no validators are added.
        discoverDriver.getCommands().put(Capability.BEEP, new CommandBuilder(Capability.BEEP).command(0x9C).expectSuccess().build());
        // SYNC and SYNC_SILENT send the same byte 0x05 through SimpleCommandConversionPolicy. This
        // one allows 2 retries; the silent variant below gets 0 retries and is flagged silent.
        discoverDriver.getCommands().put(Capability.SYNC, new CommandBuilder(Capability.SYNC).command(0x05).expectSuccess().retries(2).conversionPolicy(new SimpleCommandConversionPolicy()).build());
        discoverDriver.getCommands().put(Capability.SYNC_SILENT, new CommandBuilder(Capability.SYNC_SILENT).command(0x05).expectSuccess().silent(true).retries(0).conversionPolicy(new SimpleCommandConversionPolicy()).build());
        // The serial number reply gets three checks: a ResponseValueValidator expecting 24 with no
        // position given, the generic ChecksumResponseValidator, and a
        // CRC4ChecksumResponseValidator with the arguments 3, 15 and 15.
        discoverDriver.getCommands().put(Capability.READ_SN, new CommandBuilder(Capability.READ_SN).command(0x7C).expect(new SerialNumberResponsePolicy()).withValueCheck(24).withCheckSumValidation().withValidation(new CRC4ChecksumResponseValidator(3, 15, 15)).build());
        // The firmware string is decoded by StringResponsePolicy(4, 23), and the reply is
        // value-checked against 61 and checksum-validated.
        discoverDriver.getCommands().put(Capability.READ_FW, new CommandBuilder(Capability.READ_FW).command(0xA0).expect(new StringResponsePolicy(4, 23)).withValueCheck(61).withCheckSumValidation().build());
        return discoverDriver;
    }

    private MobNgEncryptedDriver buildBasic(DeviceProfile deviceProfile) {
        MobNgEncryptedDriver deviceDriver = new MobNgEncryptedDriver(deviceProfile);

        // The discovery commands go in first, so the full driver reuses the same beep, sync,
        // serial-number and firmware definitions as the discovery driver.
        this.buildDiscovery(deviceDriver);

        // Nothing is decoded here (DoNothingResponsePolicy); the reply is judged only by the value
        // 0x46 at position 2 and by the checksum.
        deviceDriver.getCommands().put(Capability.DELETE_MEASUREMENTS, new CommandBuilder(Capability.DELETE_MEASUREMENTS)
                .command(0xE1)
                .expect(new DoNothingResponsePolicy())
                .withValueCheck(2, 0x46)
                .withCheckSumValidation()
                .build());
        // The two voltage reads both decode a float. They differ only in command byte, expected
        // value (53 versus 55) and the hint text added to a failed check.
        deviceDriver.getCommands().put(Capability.READ_ACC_VOLTAGE, new CommandBuilder(Capability.READ_ACC_VOLTAGE).command(0x97)
                .expect(new FloatResponsePolicy())
                .withValueCheck(53, "Accumulator-Voltage")
                .withCheckSumValidation()
                .build());
        deviceDriver.getCommands().put(Capability.READ_MEMO_VOLTAGE, new CommandBuilder(Capability.READ_MEMO_VOLTAGE).command(0x9B)
                .expect(new FloatResponsePolicy())
                .withValueCheck(55, "Memo-Voltage")
                .withCheckSumValidation()
                .build());
        // Device time and calibration date both use DateTimeResponsePolicy; the expected values 27
        // and 43 tell the two replies apart.
        deviceDriver.getCommands().put(Capability.READ_TIME, new CommandBuilder(Capability.READ_TIME).command(0x7F)
                .expect(new DateTimeResponsePolicy())
                .withValueCheck(27, "Time of device")
                .withCheckSumValidation()
                .build());
        deviceDriver.getCommands().put(Capability.READ_CALIBRATION_DATE, new CommandBuilder(Capability.READ_CALIBRATION_DATE).command(0x8F)
                .expect(new DateTimeResponsePolicy())
                .withValueCheck(43, "Calibration date")
                .withCheckSumValidation()
                .build());
        deviceDriver.getCommands().put(Capability.READ_CURRENT_PROTOCOL, new CommandBuilder(Capability.READ_CURRENT_PROTOCOL).command(0xA7)
                .expect(new ByteResponsePolicy())
                .withValueCheck(67)
                .withCheckSumValidation()
                .build());

        // The reply holds two blocks. Position 2 must hold 0x0D and position 27 must hold 0x0E.
        // The same conversion policy is used again for SET_PROTOCOL_NUMBER.
        deviceDriver.getCommands().put(Capability.READ_PROTOCOL_SETTINGS, new CommandBuilder(Capability.READ_PROTOCOL_SETTINGS).command(0x70)
                .conversionPolicy(new ProtocolSettingsCommandConversionPolicy())
                .expect(new ProtocolSettingsResponsePolicy(51))
                .withValueCheck(2, 0x0D, "Protocol settings")
                .withValueCheck(27, 0x0E, "Protocol settings")
                .withValidation((response, activeJob) -> {
                    // Each block gets its own ConfiguredChecksumResponseValidator, whose first
                    // argument is that block's marker position (2, then 27). Both validators are
                    // created anew on every validation.
                    new ConfiguredChecksumResponseValidator(2, 23, 24).validate(response, activeJob);
                    new ConfiguredChecksumResponseValidator(27, 48, 49).validate(response, activeJob);
                })
                .build());
        deviceDriver.getCommands().put(Capability.READ_REFERENCE_TOKEN, new CommandBuilder(Capability.READ_REFERENCE_TOKEN)
                .command(0x7A)
                .expect(new ReferenceTokenResponsePolicy())
                .withValueCheck(22, "Reference-Token: ")
                .withCheckSumValidation()
                .build());

        // The three license commands share StringResponsePolicy(7, 24), LicenseResponseValidator
        // and a checksum check. Each one expects its own command byte (0xCC, 0xCB, 0xDA) as the
        // checked value.
        deviceDriver.getCommands().put(Capability.READ_LICENSE, new CommandBuilder(Capability.READ_LICENSE)
                .command(0xCC)
                .expect(new StringResponsePolicy(7, 24))
                .withValueCheck(0xCC, "License: ")
                .withValidation(new LicenseResponseValidator())
                .withCheckSumValidation()
                .build());

        // Writing a license also converts an outgoing string payload through
        // StringPayloadConversionPolicy(16); the reply is read the same way as for READ_LICENSE.
        deviceDriver.getCommands().put(Capability.WRITE_LICENSE, new CommandBuilder(Capability.WRITE_LICENSE)
                .command(0xCB)
                .conversionPolicy(new StringPayloadConversionPolicy(16))
                .expect(new StringResponsePolicy(7, 24))
                .withValueCheck(0xCB, "License: ")
                .withValidation(new LicenseResponseValidator())
                .withCheckSumValidation()
                .build());
        // Here the checksum validator is registered before LicenseResponseValidator, the reverse
        // of the two license commands above.
        deviceDriver.getCommands().put(Capability.RESET_LICENSE, new CommandBuilder(Capability.RESET_LICENSE)
                .command(0xDA)
                .expect(new StringResponsePolicy(7, 24))
                .withValueCheck(0xDA, "License: ")
                .withCheckSumValidation()
                .withValidation(new LicenseResponseValidator())
                .build());

        // The payload is converted by BaudRateCommandConversionPolicy and the reply decoded by
        // BaudRateResponsePolicy(1), with a check for 6 at position 0. No checksum validator is
        // added.
        deviceDriver.getCommands().put(Capability.SWITCH_BAUD_RATE, new CommandBuilder(Capability.SWITCH_BAUD_RATE).command(0x75)
                .conversionPolicy(new BaudRateCommandConversionPolicy())
                .expect(new BaudRateResponsePolicy(1))
                .withValueCheck(0, 6)
                .build());


        // readBufferSize(51) sizes the read buffer, while the result size comes from
        // HashResponsePolicy(51) through expect. The checked value is the command byte 0x71
        // itself, and there is no checksum check.
        deviceDriver.getCommands().put(Capability.GENERATE_HASH, new CommandBuilder(Capability.GENERATE_HASH).command(0x71)
                .readBufferSize(51)
                .expect(new HashResponsePolicy(51))
                .withValueCheck(0x71)
                .build());

        // Counting and reading measurements both convert through
        // HashedCommandChecksumConversionPolicy(21) and both check for 0x67 with the
        // MEASUREMENT_COUNT hint. So the count command 0x66 expects the reading command's byte
        // 0x67.
        deviceDriver.getCommands().put(Capability.READ_MEASUREMENT_COUNT, new CommandBuilder(Capability.READ_MEASUREMENT_COUNT).command(0x66)
                .conversionPolicy(new HashedCommandChecksumConversionPolicy(21))
                .expect(new IntegerResponsePolicy())
                .withValueCheck(0x67, MEASUREMENT_COUNT)
                .withCheckSumValidation()
                .build());
        // No response policy or result size is set for this command; its reply is only validated.
        // The MultiChecksumResponseValidator is built inside the lambda at validation time,
        // because its third argument is the measurement count read from the active job's device
        // information on each call.
        deviceDriver.getCommands().put(Capability.READ_MEASUREMENTS, new CommandBuilder(Capability.READ_MEASUREMENTS).command(0x67)
                .conversionPolicy(new HashedCommandChecksumConversionPolicy(21))
                .withValidation((response, activeJob) -> new MultiChecksumResponseValidator(2, 25, activeJob.getDeviceInformation().getMeasurementCount()).validate(response, activeJob))
                .withValueCheck(0x67, MEASUREMENT_COUNT)
                .build());
        // Like the baud-rate switch, this checks for 6 at position 0. Its data handler is a
        // CompositeDataHandler holding a PWARawDataResponseCodeValidator and a nested
        // READ_PWA_RAW_DATA command with command id -1, whose reply PwaRawDataResponsePolicy(1536)
        // decodes. extendedCodes() returns the builder unchanged.
        deviceDriver.getCommands().put(Capability.READ_PWA_MEASUREMENT, new CommandBuilder(Capability.READ_PWA_MEASUREMENT)
                .command(0x6E)
                .conversionPolicy(new SinglePwaMeasurementConversionPolicy(21))
                .expect(new SinglePwaMeasurementResponsePolicy())
                .withValueCheck(0, 6)
                .extendedCodes()
                .dataHandler(new CompositeDataHandler()
                        .withValidation(new PWARawDataResponseCodeValidator())
                        .addCommand(
                                new CommandBuilder(Capability.READ_PWA_RAW_DATA).command(-1)
                                        .expect(new PwaRawDataResponsePolicy(1536))
                                        .extendedCodes()
                                        .build()
                                )
                        )
                .build());

        // Each command from here on pairs a conversion policy for the outgoing data with
        // expectSuccess, giving a SuccessResponsePolicy with result size 1. Only READ_HEADER adds
        // validators.
        deviceDriver.getCommands().put(Capability.SET_TIME_AND_DATE, new CommandBuilder(Capability.SET_TIME_AND_DATE).command(0x8D)
                .conversionPolicy(new SetTimeAndDateCommandConversionPolicy())
                .expectSuccess()
                .build());


        deviceDriver.getCommands().put(Capability.SET_PROTOCOL_NUMBER, new CommandBuilder(Capability.SET_PROTOCOL_NUMBER)
                .command(0xA8)
                .conversionPolicy(new ProtocolSettingsCommandConversionPolicy())
                .expectSuccess()
                .build());

        // Protocol programming is split into two table entries, 0x6F and 0x73, each with its own
        // conversion policy.
        deviceDriver.getCommands().put(Capability.PROGRAM_PROTOCOL_PART1, new CommandBuilder(Capability.PROGRAM_PROTOCOL_PART1).command(0x6F)
                .conversionPolicy(new ProtocolProgrammingPart1CommandConversionPolicy())
                .expectSuccess()
                .build());
        deviceDriver.getCommands().put(Capability.PROGRAM_PROTOCOL_PART2, new CommandBuilder(Capability.PROGRAM_PROTOCOL_PART2).command(0x73)
                .conversionPolicy(new ProtocolProgrammingPart2CommandConversionPolicy())
                .expectSuccess()
                .build());

        // The patient key is sent as a string payload through StringPayloadConversionPolicy(15).
        deviceDriver.getCommands().put(Capability.WRITE_PATIENT_KEY, new CommandBuilder(Capability.WRITE_PATIENT_KEY).command(0x79)
                .conversionPolicy(new StringPayloadConversionPolicy(15))
                .expectSuccess()
                .build());

        deviceDriver.getCommands().put(Capability.WRITE_HEADER, new CommandBuilder(Capability.WRITE_HEADER).command(0xE6)
                .conversionPolicy(new HeaderCommandConversionPolicy())
                .expectSuccess()
                .build());
        // READ_HEADER shares HeaderCommandConversionPolicy with WRITE_HEADER. Its reply is checked
        // for 0xE8 rather than the command byte 0xE7, and is then checksum-validated.
        deviceDriver.getCommands().put(Capability.READ_HEADER, new CommandBuilder(Capability.READ_HEADER).command(0xE7)
                .conversionPolicy(new HeaderCommandConversionPolicy())
                .expect(new HeaderDataResponsePolicy())
                .withValueCheck(0xE8, "READ_HEADER: invalid response")
                .withCheckSumValidation()
                .build());

        return deviceDriver;
    }

    /**
     * The message hint used by the measurement count value checks.
     */
    public static final String MEASUREMENT_COUNT = "Measurement count: ";
}
