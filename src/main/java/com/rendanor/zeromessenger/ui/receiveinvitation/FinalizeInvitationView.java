/*
 * Callbacks the presenter uses to report loading, success and each acceptance failure.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import d.c.c_2;

public interface FinalizeInvitationView extends c_2 {
  void showAlreadyConnected(String contactName);

  void showLoading();

  void showDuplicateNickname(String nickname);

  void onInvitationAccepted();

  void showAcceptFailed();
}
