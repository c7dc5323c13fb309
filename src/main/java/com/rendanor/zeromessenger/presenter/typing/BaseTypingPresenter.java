/*
 * Base class for typing presenters. It holds the local typing flag in a BehaviorSubject that
 * starts as false, plus a CompositeDisposable for subclass subscriptions. b() pushes false before
 * clearing, so current subscribers still see typing stop before they are cut off.
 */
package com.rendanor.zeromessenger.presenter.typing;

import com.rendanor.zeromessenger.data.UserStore;

public abstract class BaseTypingPresenter<U extends TypingView> extends d.c.a_2<U> {

    public BaseTypingPresenter(UserStore userStore) {
        // userStore is not used
    }

    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    protected io.reactivex.subjects.BehaviorSubject<Boolean> typingSubject = io.reactivex.subjects.BehaviorSubject.createDefault(false);

    public void setTyping(boolean typing) {
        typingSubject.onNext(typing);
    }

    @Override
    public void b() {
        typingSubject.onNext(false);
        disposables.clear();
        super.b();
    }
}
