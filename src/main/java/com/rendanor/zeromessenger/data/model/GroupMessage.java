/*
 * Message in a group, with a numeric sender and per-member read tracking.
 */
package com.rendanor.zeromessenger.data.model;

public interface GroupMessage extends Message {
    int getSenderId();

    boolean getReadBy(int groupContactId);

    void markReadBy(int groupContactId);
}
