/*
 * Feeds call state updates from CallHandler to a CallStateView on the Android main thread. a(view)
 * starts one subscription and keeps it in disposables, and b() clears it before calling super.b().
 * Each callback checks c() for null before using it, and the end of the call stream is shown
 * through showCallEnded.
 */
package com.rendanor.zeromessenger.presenter.call;

import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.interactor.call.CallState;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class CallStatePresenter extends a_2<CallStateView> {
  private final CallHandler callHandler;
  private CompositeDisposable disposables = new CompositeDisposable();

  public CallStatePresenter(CallHandler callHandler) {
    this.callHandler = callHandler;
  }

  @Override public void b() {
    disposables.clear();
    super.b();
  }

  @Override public void a(CallStateView view) {
    super.a(view);

    // Clearing first stops a repeated a(view) call from stacking a second subscription on top of
    // the first one.
    disposables.clear();
    disposables.add(callHandler.observeCallState().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<? super CallState>) state -> {
      p.a.a_2.a("CallState %s", state);
      if (c() != null) {
        c().showCallState(state);
      }
    }, (Consumer<Throwable>) e -> {
      p.a.a_2.a(e, "CallState error");
      if (c() != null) {
        c().showError(e);
      }
    }, () -> {
      p.a.a_2.e("CallState complete");
      if (c() != null) {
        c().showCallEnded();
      }
    }));
  }
}
