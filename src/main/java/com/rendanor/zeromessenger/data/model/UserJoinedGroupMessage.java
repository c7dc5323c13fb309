/*
 * Marker subtype of GroupMessage that adds no methods.
 */
package com.rendanor.zeromessenger.data.model;

public interface UserJoinedGroupMessage extends GroupMessage {
}
