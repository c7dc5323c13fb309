package com.rendanor.zeromessenger.presentation.conversation;

import com.rendanor.zeromessenger.presenter.typing.TypingView;

// Another name of the typing view the conversation presenters share
public interface BaseTypingView<T> extends TypingView<T> {
}
