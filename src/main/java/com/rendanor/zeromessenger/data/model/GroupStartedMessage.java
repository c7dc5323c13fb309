/*
 * Group message that carries its participants as string-integer pairs.
 */
package com.rendanor.zeromessenger.data.model;

import android.support.v4.util.Pair;

import java.util.List;

public interface GroupStartedMessage extends GroupMessage {
    List<Pair<String, Integer>> getParticipants();
}
