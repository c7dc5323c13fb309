/*
 * Marker subtype of Message that adds no methods of its own.
 */
package com.rendanor.zeromessenger.data.model;

public interface ScreenshotMessage extends Message {
}
