/*
 * Copies the contact UUID from the activity's launching intent extras into its contactUuid field.
 * The field is left untouched when there is no intent or no extras bundle.
 */
package com.rendanor.zeromessenger.ui.editcontact;

import android.content.Intent;

import statebinder.core.runtime.binding.ExtrasInjector;
import statebinder.core.runtime.io.ArgumentReader;

abstract class EditContactActivityBinder implements ExtrasInjector {
    public static void bindIntentExtras(final EditContactActivity target) {
        final Intent intent = target.getIntent();
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        ArgumentReader argumentReader = ArgumentReader.from(intent.getExtras());
        target.contactUuid = argumentReader.get("<Extra-mContactUuid>", target.contactUuid);
    }
}
