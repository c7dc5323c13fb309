/*
 * View contract for typing presenters: show a state object of type T, or hide it.
 */
package com.rendanor.zeromessenger.presenter.typing;

import d.c.c_2;

public interface TypingView<T> extends c_2 {
    void showState(T object);
    void hideState();
}
