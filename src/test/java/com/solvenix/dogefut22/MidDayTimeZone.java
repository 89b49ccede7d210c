package com.solvenix.dogefut22;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * The game takes "today" from the machine's clock in the default time zone (the season days, the
 * birthday calendar, the daily reward, the market's daily check limit, the lightning round's end).
 * A test that reads the day more than once sets with pin a fixed-offset default zone in which the
 * present moment is at least three hours from midnight, so the day cannot change while it runs,
 * whatever the machine's zone and the hour it starts at. The test puts its old zone back itself.
 */
public final class MidDayTimeZone {

    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;

    private MidDayTimeZone() {
    }

    /** Sets the zone in which it is now nearest to noon. */
    public static void pin() {
        pin(() -> true);
    }

    /**
     * Tries the whole-hour offsets UTC-18 to UTC+18 (all java.time accepts), the one where it is now
     * nearest to noon first, and keeps the first in which it is now between 03:00 and 21:00 and
     * wantedDay (asked with that zone set) holds; together they reach two or three calendar days.
     * When none holds, returns false with the zone nearest to noon set.
     */
    public static boolean pin(BooleanSupplier wantedDay) {
        long now = System.currentTimeMillis();
        List<Integer> offsets = new ArrayList<>();
        for (int hours = -18; hours <= 18; hours++) {
            offsets.add(hours);
        }
        // Ties, such as 11:30 and 12:30, go to the smaller offset.
        offsets.sort(Comparator.<Integer>comparingLong(hours -> Math.abs(timeOfDay(now, hours) - 12 * HOUR))
                .thenComparingInt(hours -> Math.abs(hours)));
        for (int hours : offsets) {
            long time = timeOfDay(now, hours);
            // The 37 offsets cover every hour of the day, so at least one passes this check.
            if (time < 3 * HOUR || time >= 21 * HOUR) {
                continue;
            }
            TimeZone.setDefault(zone(hours));
            // Asked with the zone already set, so it sees that zone's today.
            if (wantedDay.getAsBoolean()) {
                return true;
            }
        }
        // The first offset is the one nearest to noon, so it is always between 03:00 and 21:00.
        TimeZone.setDefault(zone(offsets.get(0)));
        return false;
    }

    private static long timeOfDay(long now, int hours) {
        // floorMod keeps the result in 0..DAY: at 01:00 UTC, an offset of -5 gives 20:00.
        return Math.floorMod(now + hours * HOUR, DAY);
    }

    private static TimeZone zone(int hours) {
        // -5 becomes "GMT-05:00" and 3 becomes "GMT+03:00".
        return TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", hours));
    }
}
