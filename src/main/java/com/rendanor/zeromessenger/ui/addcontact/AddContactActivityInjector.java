/*
 * Copies one launch extra from the activity's intent into AddContactActivity.actionType, and
 * leaves the field unchanged when there is no intent or no extras bundle.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.content.Intent;
import android.os.Bundle;

import g.a.a.b.a_2;

abstract class AddContactActivityInjector implements a_2 {
  public static void injectExtras(AddContactActivity target) {
    final Intent intent = target.getIntent();
    // Both checks are needed because an activity can have an intent that carries no extras.
    if (intent != null && intent.getExtras() != null) {
      final Bundle extras = intent.getExtras();
      final g.a.a.a.a_2 ar = g.a.a.a.a_2.a(extras);
      target.actionType = ar.a("<Extra-mActionType>", target.actionType);
    }
  }
}
