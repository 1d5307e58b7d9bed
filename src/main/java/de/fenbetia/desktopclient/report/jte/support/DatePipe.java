/*
 * Formats LocalDate and LocalDateTime values as text for templates, using one of the named
 * patterns in Pattern. A LocalDate defaults to SHORT_DATE and a LocalDateTime defaults to SHORT. A
 * single Pattern argument overrides that default; any other argument list is ignored. Null and
 * every other value type give an empty string. Each pattern string comes from I18n.$ and is
 * compiled into a new DateTimeFormatter on every format call.
 */
package de.fenbetia.desktopclient.report.jte.support;

import de.fenbetia.desktopclient.util.I18n;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

public class DatePipe implements Pipe {

    @Override
    public String transform(Object value, Object... args) {
        // The default is chosen from the value's type before the arguments are checked. Passing a
        // time pattern for a LocalDate makes DateTimeFormatter throw, because a date has no time
        // fields.
        Pattern pattern = value instanceof LocalDate ? Pattern.SHORT_DATE : Pattern.SHORT;
        if (args.length == 1 && args[0] instanceof Pattern argPattern) {
            pattern = argPattern;
        }
        return switch (value) {
            case LocalDate date           -> pattern.format(date);
            // A LocalDateTime carries no zone of its own. Attaching the system default zone lets
            // patterns with zone letters, such as LONG and FULL, format it.
            case LocalDateTime dateTime   -> pattern.format(dateTime.atZone(ZoneId.systemDefault()));
            case null, default            -> "";
        };
    }

    public enum Pattern {
        SHORT,
        MEDIUM,
        LONG,
        FULL,
        SHORT_DATE,
        MEDIUM_DATE,
        LONG_DATE,
        FULL_DATE,
        SHORT_TIME,
        MEDIUM_TIME,
        LONG_TIME,
        FULL_TIME,
        MEASUREMENT_DATE,
        IEM_DATE,
        IEM_DATE_TIME,
        IEM_FULL_DATE_TIME;
        /**
         * Returns the string from I18n.$ for this constant, and format uses it unchanged as the
         * DateTimeFormatter pattern.
         */
        public String get() {
            return switch (this) {
                case SHORT        -> I18n.$("M/d/yy, h:mm a");
                case MEDIUM       -> I18n.$("MMM d, y, h:mm:ss a");
                case LONG         -> I18n.$("MMMM d, y, h:mm:ss a z");
                case FULL         -> I18n.$("EEEE, MMMM d, y, h:mm:ss a zzzz");
                case SHORT_DATE   -> I18n.$("M/d/yy");
                case MEDIUM_DATE  -> I18n.$("MMM d, y");
                case LONG_DATE    -> I18n.$("MMMM d, y");
                case FULL_DATE    -> I18n.$("EEEE, MMMM d, y");
                case SHORT_TIME   -> I18n.$("h:mm a");
                case MEDIUM_TIME  -> I18n.$("h:mm:ss a");
                case LONG_TIME    -> I18n.$("h:mm:ss a z");
                case FULL_TIME    -> I18n.$("h:mm:ss a zzzz");
                case MEASUREMENT_DATE -> I18n.$(":Measurement date format:yyyy-MM-dd");
                case IEM_DATE -> I18n.$(":IEM date format|used e.g. for date of birth:yyyy/MM/dd");
                case IEM_DATE_TIME -> I18n.$(":IEM date time format|used e.g. for performed on and scheduled for:yyyy/MM/dd HH:mm");
                case IEM_FULL_DATE_TIME -> I18n.$(":IEM full date time format|used e.g. for sent to device:yyyy/MM/dd HH:mm:ss");
            };
        }

        public String format(TemporalAccessor value) {
            return DateTimeFormatter.ofPattern(get()).format(value);
        }
    }
}
