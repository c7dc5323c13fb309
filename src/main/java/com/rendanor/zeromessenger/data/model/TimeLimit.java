/*
 * A fixed set of durations, each stored in milliseconds and given a short English label by format.
 */
package com.rendanor.zeromessenger.data.model;

public enum TimeLimit {
    /**
     * Each value multiplies minutes, hours or days out to milliseconds using long literals.
     * SEVEN_DAYS is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. THIRTY_DAYS comes to 2,592,000,000
     * ms, which is past the int range, so the L suffixes are needed.
     */
    ONE_MINUTE(60L * 1000L),
    FIVE_MINUTES(5L * 60L * 1000L),
    TEN_MINUTES(10L * 60L * 1000L),
    FIFTEEN_MINUTES(15L * 60L * 1000L),
    THIRTY_MINUTES(30L * 60L * 1000L),
    ONE_HOUR(60L * 60L * 1000L),
    TWENTY_FOUR_HOURS(24L * 60L * 60L * 1000L),
    SEVEN_DAYS(7L * 24L * 60L * 60L * 1000L),
    FOURTEEN_DAYS(14L * 24L * 60L * 60L * 1000L),
    THIRTY_DAYS(30L * 24L * 60L * 60L * 1000L);

    private long mMilliseconds;

    TimeLimit(final long milliseconds) {
        mMilliseconds = milliseconds;
    }

    public String format() {
        switch (this) {
            case ONE_MINUTE:
                return "1 minute";
            case FIVE_MINUTES:
                return "5 minutes";
            case TEN_MINUTES:
                return "10 minutes";
            case FIFTEEN_MINUTES:
                return "15 minutes";
            case THIRTY_MINUTES:
                return "30 minutes";
            case ONE_HOUR:
                return "1 hour";
            case TWENTY_FOUR_HOURS:
                return "24 hours";
            case SEVEN_DAYS:
                return "7 days";
            case FOURTEEN_DAYS:
                return "14 days";
            case THIRTY_DAYS:
                return "30 days";
        }
        // Every constant has a case above, so this line is reached only if a constant is added
        // without one.
        return "null";
    }

    public long getMilliseconds() {
        return mMilliseconds;
    }

}
