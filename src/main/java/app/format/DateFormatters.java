/*
 * Supplies date, time, month and weekday formatters, both as java.time DateTimeFormatter and as
 * legacy SimpleDateFormat for java.util dates.
 */
package app.format;

import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;

public interface DateFormatters {
    DateTimeFormatter getDateFormatter();

    DateTimeFormatter getDateTimeFormatter();

    SimpleDateFormat getLegacyDateFormatter();

    SimpleDateFormat getLegacyMonthFormatter();

    SimpleDateFormat getLegacyTimeFormatter();

    DateTimeFormatter getMonthFormatter();

    DateTimeFormatter getTimeFormatter();

    DateTimeFormatter getWeekdayFormatter();
}
