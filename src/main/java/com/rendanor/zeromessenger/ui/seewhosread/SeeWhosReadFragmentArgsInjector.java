/*
 * Copies the message id argument into a SeeWhosReadFragment's messageUuid field and does nothing
 * when the fragment has no arguments. onCreate calls it before super.onCreate.
 */
package com.rendanor.zeromessenger.ui.seewhosread;

import android.os.Bundle;

import java.util.UUID;

abstract class SeeWhosReadFragmentArgsInjector implements g.a.a.b.b_2 {

   // Reads the message id from the fragment's arguments
   public static void injectArguments(SeeWhosReadFragment fragment) {
      if(fragment.getArguments() != null) {
         Bundle arguments = fragment.getArguments();
         g.a.a.a.a_2 reader = g.a.a.a.a_2.a(arguments);
         UUID current = fragment.messageUuid;
         // The current value goes in as the second argument, and the field is replaced by whatever
         // reader.a returns.
         fragment.messageUuid = reader.a("<Arg-mMessageUuid>", current);
      }

   }
}
