/*
 * Declares the callback that toggles one member's typing indicator visibility.
 */
package com.rendanor.zeromessenger.presentation.typing;

import d.c.c_2;

public interface TypingView extends c_2 {
    void setTypingVisible(boolean typing);
}
