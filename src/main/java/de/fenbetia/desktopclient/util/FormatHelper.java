/*
 * Static helper that formats a LocalDateTime by pattern. For example, "HH:mm" applied to 14:05
 * yields "14:05", and an invalid pattern throws.
 */
package de.fenbetia.desktopclient.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class FormatHelper {

    private FormatHelper() {

    }

    public static String formatDate(LocalDateTime date, String format) {
        return DateTimeFormatter.ofPattern(format)
                .format(date);
    }
}
