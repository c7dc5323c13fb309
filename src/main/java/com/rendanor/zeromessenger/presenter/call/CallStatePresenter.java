package com.rendanor.zeromessenger.presenter.call;

import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.interactor.call.CallState;

import d.c.a_2;

import i.a.y.f_2;

public class CallStatePresenter extends a_2<CallStateView> {
  private final CallHandler callHandler;
  private i.a.w.a_2 disposables = new i.a.w.a_2();

  public CallStatePresenter(CallHandler callHandler) {
    this.callHandler = callHandler;
  }

  @Override public void b() {
    disposables.b();
    super.b();
  }

  @Override public void a(CallStateView view) {
    super.a(view);

    disposables.b();
    disposables.c(callHandler.observeCallState().a(i.a.v.b.a_2.a()).a((f_2<? super CallState>) state -> {
      p.a.a_2.a("CallState %s", state);
      if (c() != null) {
        c().showCallState(state);
      }
    }, (f_2<Throwable>) e -> {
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
