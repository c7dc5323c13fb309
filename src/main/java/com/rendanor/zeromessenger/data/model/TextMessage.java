/*
 * Message subtype that adds only a text accessor.
 */
package com.rendanor.zeromessenger.data.model;

public interface TextMessage extends Message {

    String getText();

}
