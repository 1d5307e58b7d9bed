/*
 * Prints each snapshot of a JobStats as one comma-separated line, in this order: time of day,
 * serial number, firmware, voltage, operation, and duration in milliseconds.
 */
package de.fenbetia.dc.bp.util;

import java.io.PrintStream;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class SimpleStatsPrinter {

   /**
    * The US locale fixes the decimal separator as a dot, independent of the JVM default.
    */
   private NumberFormat format = NumberFormat.getInstance(Locale.US);
   private DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm:ss.SSS");
   private String pattern = "{0},{1},{2},{3},{4},{5} ms";

   public SimpleStatsPrinter() {

   }

   public void print(JobStats stats, PrintStream s) {
      stats.getOperations().stream().forEach(o -> {
         s.println(format(o));
      });
   }

   private String format(OperationStats o) {
      // A null voltage prints as "---". Otherwise a value of 3.7f prints as 3.7, because
      // NumberFormat shows at most three fraction digits.
      return MessageFormat.format(pattern,
            timeFormat.format(o.getTimestamp()),
            o.getSerialNumber(),
            o.getFirmwareVersion(),
            o.getAccumulatorVoltage() == null ? "---" :
                  format.format(o.getAccumulatorVoltage()),
            o.getOperation(),
            o.getDurationMillis());
   }
}
