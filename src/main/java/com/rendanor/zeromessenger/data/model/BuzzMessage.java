/*
 * Marker type for buzz messages; adds nothing to Message.
 */
package com.rendanor.zeromessenger.data.model;

public interface BuzzMessage extends Message { }
