/*
 * Mutable holder of a status code, a time in milliseconds and a boolean flag. All three are
 * public, set by the single constructor and free to be reassigned later.
 */
package com.rendanor.zeromessenger.ui.view.conversationstatus;

public class ConversationStatusInfo
{
    public int statusCode;
    public long timestampMillis;
    public boolean flagged;

    public ConversationStatusInfo(int statusCode,
                                  long timestampMillis,
                                  boolean flagged)
    {
        this.statusCode = statusCode;
        this.timestampMillis = timestampMillis;
        this.flagged = flagged;
    }
}
