/*
 * Copies the direct-conversation UUID extra from the MainActivity launch intent into the activity,
 * keeping the field's current value when the extra is absent.
 */
package com.rendanor.zeromessenger.ui.main;

import android.content.Intent;

import extras.lib.core.injector.ExtrasInjector;
import extras.lib.core.reader.ArgumentReader;

abstract class MainActivityExtrasInjector implements ExtrasInjector {
  public static void readDirectConversationUuid(MainActivity target) {
    Intent intent = target.getIntent();

    // With no intent or no extras, the field is left untouched.
    if (intent == null || intent.getExtras() == null) {
      return;
    }

    target.directToConversationUuid = ArgumentReader.of(intent.getExtras())
        .get("<Extra-mDirectToConversationUuid>", target.directToConversationUuid);
  }
}
