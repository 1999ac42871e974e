/*
 * Checks TimeStamp's relative-time bands and its calendar helpers. ago() measures back from the
 * current clock in milliseconds. Each case sits well inside its band, so the result stays stable
 * while the test runs.
 */
package com.zenlatia.barcodescanner.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeStampTest {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private static String ago(long millis) {
        return TimeStamp.getTimeAgo(System.currentTimeMillis() - millis, null);
    }

    @Test
    public void timeAgoBands() {
        assertEquals("Just now", ago(30 * 1000));
        assertEquals("a minute ago", ago(90 * 1000));
        // 49.5 minutes still reads 49, so minutes are truncated, not rounded.
        assertEquals("49 minutes ago", ago(49 * MINUTE + 30 * 1000));
        // 80 minutes is one whole hour, which gives the singular wording.
        assertEquals("an hour ago", ago(80 * MINUTE));
        assertEquals("5 hours ago", ago(5 * HOUR + MINUTE));
        assertEquals("Yesterday", ago(30 * HOUR));
        // 75 hours is 3 whole days.
        assertEquals("3 days ago", ago(75 * HOUR));
        long old = System.currentTimeMillis() - 10 * 24 * HOUR;
        // Ten days back is past the relative bands, so it prints as a dd-MMM-yyyy date in the
        // default zone and locale.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date(old)), TimeStamp.getTimeAgo(old, null));
        // A seconds value: 7300 s is 2 h 1 min 40 s, which reads "2 hours ago".
        assertEquals("2 hours ago", TimeStamp.getTimeAgo(System.currentTimeMillis() / 1000 - 7300, null));
        // A time one hour in the future gives null, and so does 0.
        assertNull(ago(-HOUR));
        assertNull(TimeStamp.getTimeAgo(0, null));
    }

    @Test
    public void yearsMonthsAndDates() {
        // 1704067199 is 2023-12-31 23:59:59 GMT.
        assertEquals("2023", TimeStamp.getYear(1704067199L));
        assertEquals("Dec 2023", TimeStamp.MonthYear(1704067199L));
        // year is 525600 minutes in seconds, which is 365 days. month is 43800 minutes, which is
        // 30 days and 10 hours.
        long year = 525600L * 60;
        long month = 43800L * 60;
        assertEquals(1, TimeStamp.getDifferencesYear(0, year));
        // Two years plus a minute counts as 2. A start later than the end gives 0, not a negative
        // number.
        assertEquals(2, TimeStamp.getDifferencesYear(0, 2 * year + 60));
        assertEquals(0, TimeStamp.getDifferencesYear(year, 0));
        // Two years, three months and a minute leave 3 months after the whole years.
        assertEquals(3, TimeStamp.getRemainingMonth(0, 2 * year + 3 * month + 60));
        assertEquals(0, TimeStamp.getRemainingMonth(year, 0));
        // Timestamp 0 formats to the empty string, not to a 1970 date.
        assertEquals("", TimeStamp.getDateFromTimestamp(0, TimeStamp.DateFormat));
        // The seconds value 1500000000 formats like 1500000000000 ms, so this helper takes
        // seconds.
        assertEquals(new SimpleDateFormat("yyyy").format(new Date(1500000000000L)), TimeStamp.getDateFromTimestamp(1500000000L, TimeStamp.YEAR));
    }
}
