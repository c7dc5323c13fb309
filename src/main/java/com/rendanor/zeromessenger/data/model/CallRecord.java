/*
 * Call-history entry in a direct conversation; getEndReason returns one of the six END_REASON
 * codes, 0 to 5.
 */
package com.rendanor.zeromessenger.data.model;

public interface CallRecord extends DirectMessage {
    int END_REASON_ENDED = 0;
    int END_REASON_DECLINED = 1;
    int END_REASON_BUSY = 2;
    int END_REASON_ERROR_NO_ICE_CONNECTION = 3;
    int END_REASON_ERROR_LOST_CONNECTION = 4;
    int END_REASON_ERROR_QUALITY_TOO_POOR = 5;

    int getEndReason();
}
