/*
 * Binds ReceiveInvitationFragment's action type from its arguments, and saves and restores four
 * progress fields. They are the title, whether camera permission was requested, and whether a
 * valid QR code or PIN was entered. Each key written in saveState is read back under the same key
 * in restoreState, so a new field needs an entry in both.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.os.Bundle;

import g.a.a.a.a_2;

abstract class ReceiveInvitationFragmentBinder {
  public static void bindArguments(ReceiveInvitationFragment target) {
    // Without arguments, actionType keeps its current value.
    if (target.getArguments() == null) return;

    a_2 reader = a_2.a(target.getArguments());

    target.actionType = reader.a("<Arg-mActionType>", target.actionType);
  }

  public static void saveState(ReceiveInvitationFragment target, Bundle state) {
    // Saving requires a bundle and throws IllegalArgumentException for null.
    if (state == null) throw new IllegalArgumentException("State cannot be null!");

    a_2 writer = a_2.a(state);
    writer.b("<Stateful-mTitleString>", target.titleString);
    writer.b("<Stateful-mHasRequestedCameraPermission>", target.hasRequestedCameraPermission);
    writer.b("<Stateful-mHasScannedValidQrCode>", target.hasScannedValidQrCode);
    writer.b("<Stateful-mHasInputValidPin>", target.hasInputValidPin);
  }

  public static void restoreState(ReceiveInvitationFragment target, Bundle savedState) {
    // A null bundle leaves all four fields as they are.
    if (savedState == null) return;

    a_2 reader = a_2.a(savedState);

    // Each read passes the field's current value as the second argument, alongside the key.
    target.titleString = reader.a("<Stateful-mTitleString>", target.titleString);
    target.hasRequestedCameraPermission = reader.a("<Stateful-mHasRequestedCameraPermission>", target.hasRequestedCameraPermission);
    target.hasScannedValidQrCode = reader.a("<Stateful-mHasScannedValidQrCode>", target.hasScannedValidQrCode);
    target.hasInputValidPin = reader.a("<Stateful-mHasInputValidPin>", target.hasInputValidPin);
  }
}
