/*
 * GroupMessage subtype that adds only the getWasKicked flag.
 */
package com.rendanor.zeromessenger.data.model;

public interface UserLeftGroupMessage extends GroupMessage {

    boolean getWasKicked();

}
