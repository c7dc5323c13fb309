/*
 * View callbacks for a call state change, an error in the call stream, and the end of that stream.
 */
package com.rendanor.zeromessenger.presenter.call;

import com.rendanor.zeromessenger.interactor.call.CallState;

import d.c.c_2;

public interface CallStateView extends c_2 {

  void showCallState(CallState state);

  void showError(Throwable e);

  void showCallEnded();
}
