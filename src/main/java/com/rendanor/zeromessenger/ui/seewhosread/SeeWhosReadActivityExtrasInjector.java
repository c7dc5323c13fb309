/*
 * Copies the message id extra from a SeeWhosReadActivity's intent into its messageUuid field. The
 * field is left as it was when there is no intent or the intent has no extras.
 */
package com.rendanor.zeromessenger.ui.seewhosread;

import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

abstract class SeeWhosReadActivityExtrasInjector implements g.a.a.b.a_2 {

   // Reads the message id from the launching intent's extras
   public static void injectExtras(SeeWhosReadActivity activity) {
      Intent intent = activity.getIntent();
      if(intent != null && intent.getExtras() != null) {
         Bundle extras = intent.getExtras();
         g.a.a.a.a_2 reader = g.a.a.a.a_2.a(extras);
         UUID current = activity.messageUuid;
         // Whenever extras exist, the field is replaced by whatever reader.a returns for the key,
         // with the current value as the second argument.
         activity.messageUuid = reader.a("<Extra-mMessageUuid>", current);
      }

   }
}
