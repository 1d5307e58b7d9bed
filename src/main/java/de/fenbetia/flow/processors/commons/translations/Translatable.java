package de.fenbetia.flow.processors.commons.translations;

/**
 * A message in Angular {@code $localize} form: {@code ":meaning|description@@id:source"}.
 * A string without a leading {@code :} is its own source.
 */
public record Translatable(String source) {

    public static Translatable fromString(String value) {
        if (value != null && value.startsWith(":")) {
            int end = value.indexOf(':', 1);
            if (end > 0) {
                return new Translatable(value.substring(end + 1));
            }
        }
        return new Translatable(value);
    }
}
