/*
 * Shared date formatters and null-tolerant helpers that turn dates into display strings and parse
 * the dotted day.month.year form.
 */
package de.talvovio.meincongstar.shared.util;

import android.content.Context;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DateTimeUtils {

   private static DateTimeFormatter timeFormatter;
   static {
      // Locale and zone are read once at class load, so later changes to device defaults are not
      // picked up. The zone makes a ZonedDateTime print in system time: 12:00 UTC shows as 14:00
      // in a zone two hours ahead.
      timeFormatter = DateTimeFormatter
            .ofPattern("dd.MM.yyyy, HH:mm")
            .withLocale(Locale.getDefault())
            .withZone(ZoneId.systemDefault());
   }
   public static final DateTimeFormatter dateFormatter = DateTimeFormatter
         .ofPattern("dd.MM.yyyy")
         .withLocale(Locale.GERMAN);
   /**
    * LLLL writes the full standalone German month name.
    */
   public static final DateTimeFormatter longDateFormatter = DateTimeFormatter
         .ofPattern("dd. LLLL yyyy")
         .withLocale(Locale.GERMAN);
   public static final DateTimeFormatter isoDateFormatter = DateTimeFormatter
         .ofPattern("yyyy-MM-dd");

   private DateTimeUtils () {
   }

   public static String formatDate (LocalDate localDate) {
      if (localDate == null) {
         return "";
      }
      return localDate.format(dateFormatter);
   }

   public static String formatLongDate (LocalDate localDate) {
      if (localDate == null) {
         return "";
      }
      return localDate.format(longDateFormatter);
   }

   public static LocalDate parseDate (String date) {
      // No null check here, and text not in dd.MM.yyyy form makes LocalDate.parse throw.
      return LocalDate.parse(date, dateFormatter);
   }

   public static String formatDateTime (Context context, int stringRes, ZonedDateTime dateTime) {
      if (dateTime == null) {
         // A null time uses the string resource with no format argument; otherwise the formatted
         // time is its only argument.
         return context.getString(stringRes);
      }
      return context.getString(stringRes, timeFormatter.format(dateTime));
   }

   public static String formatIsoDate (LocalDate localDate) {
      if (localDate == null) {
         return "";
      }
      return localDate.format(isoDateFormatter);
   }
}
