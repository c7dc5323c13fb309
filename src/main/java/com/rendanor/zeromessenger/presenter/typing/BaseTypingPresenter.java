package com.rendanor.zeromessenger.presenter.typing;

import com.rendanor.zeromessenger.data.UserStore;

public abstract class BaseTypingPresenter<U extends TypingView> extends d.c.a_2<U> {

    public BaseTypingPresenter(UserStore userStore) {
        // userStore is not used
    }

    protected i.a.w.a_2 disposables = new i.a.w.a_2();
    protected i.a.f0.a_2<Boolean> typingSubject = i.a.f0.a_2.g(false);

    public void setTyping(boolean typing) {
        typingSubject.b(typing);
    }

    @Override
    public void b() {
        typingSubject.b(false);
        disposables.b();
        super.b();
    }
}
