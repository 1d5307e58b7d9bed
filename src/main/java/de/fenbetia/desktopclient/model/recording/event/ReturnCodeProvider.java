/*
 * Fixed catalogue of known return codes; each constant owns one ReturnCode built from a code, a
 * description and a type name resolved through ReturnCode.Type's map. Each ReturnCode is an
 * anonymous subclass whose instance initializer sets the three flags after the constructor has
 * run. get hands out that one shared, mutable instance, so calling its setters changes the
 * constant for every caller.
 */
package de.fenbetia.desktopclient.model.recording.event;

public enum ReturnCodeProvider {
    STANDARD_MEASUREMENT(
            new ReturnCode(0, "Standard measurement", ReturnCode.Type.SOFTWARE_ACTION) {
                {
                    // Code 0 is the plain measurement: a measurement is present and nothing is PWA
                    // related. Setting false here only restates the field defaults.
                    setMeasurementPresent(true);
                    setPwaRelated(false);
                    setPwaError(false);
                }
            }
    ), RESTARTED(
            new ReturnCode(103, "Device was restarted during a 24h measurement.", ReturnCode.Type.USER_ACTION) {
                {
                    setMeasurementPresent(false);
                    setPwaRelated(false);
                    setPwaError(false);
                }
            }
    ), SWITCHED_OFF(
            new ReturnCode(104, "Device switched off.", ReturnCode.Type.USER_ACTION) {
                {
                    setMeasurementPresent(false);
                    setPwaRelated(false);
                    setPwaError(false);
                }
            }
    ), REBOOT_AFTER_ESD_EVENT(
            new ReturnCode(107, "Reboot after ESD event", ReturnCode.Type.SOFTWARE_ACTION) {
                {
                    setMeasurementPresent(false);
                    setPwaRelated(false);
                    setPwaError(false);
                }
            }
    ), DAY_NIGHT_BUTTON_PRESSED_INSIDE_OF_EXPECTED_TIMEFRAME(
            new ReturnCode(123, "Day/night button pressed inside of the expected timeframe.", ReturnCode.Type.USER_ACTION) {
                {
                    // Codes 123 and 124 differ only in measurementPresent: a press inside the
                    // expected timeframe counts as a measurement, and a press outside it does not.
                    setMeasurementPresent(true);
                    setPwaRelated(true);
                    setPwaError(false);
                }
            }
    ), DAY_NIGHT_BUTTON_PRESSED_OUTSIDE_OF_EXPECTED_TIMEFRAME(
            new ReturnCode(124, "Day/night button pressed outside of the expected timeframe.", ReturnCode.Type.USER_ACTION) {
                {
                    setMeasurementPresent(false);
                    setPwaRelated(true);
                    setPwaError(false);
                }
            }
    ), STANDARD_PWA_MEASUREMENT(
            new ReturnCode(130, "Standard measurement", ReturnCode.Type.SOFTWARE_ACTION) {
                {
                    // Code 130 repeats the description of code 0 but is PWA related; because
                    // equality uses only the code, the two still differ.
                    setMeasurementPresent(true);
                    setPwaRelated(true);
                    setPwaError(false);
                }
            }
    ), START_OF_MANUAL_MEASUREMENT(
            new ReturnCode(230, "Start of a manual measurement.", ReturnCode.Type.USER_ACTION) {
                {
                    setMeasurementPresent(true);
                    setPwaRelated(true);
                    setPwaError(false);
                }
            }
    );

    private final ReturnCode returnCode;

    ReturnCodeProvider(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public ReturnCode get() {
        return returnCode;
    }
}
