package com.rendanor.zeromessenger.data.model;

/**
 * Each value is a period length in minutes, tested with isLongerThan.
 */
public enum PasscodeFrequency {
    /**
     * With -1, isLongerThan is false for every elapsed count of zero or more.
     */
    EVERY_TIME(-1),
    EVERY_FIFTEEN_MINUTES(15),
    EVERY_THIRTY_MINUTES(30),
    EVERY_HOUR(60);
    private final long mMinutes;

    PasscodeFrequency(long minutes) {
        mMinutes = minutes;
    }

    /**
     * Returns true if this period's length is longer than <code>minuteCount</code>
     *
     * @param minuteCount The elapsed time in minutes
     * @return true if <code>minuteCount</code> is shorter than this period's length
     */
    public boolean isLongerThan(long minuteCount) {
        return minuteCount < mMinutes;
    }
}
