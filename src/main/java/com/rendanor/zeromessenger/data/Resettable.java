/*
 * Declares reset, with clear as a default that simply calls it.
 */
package com.rendanor.zeromessenger.data;

public interface Resettable {
    void reset();

    default void clear() {
        reset();
    }
}
