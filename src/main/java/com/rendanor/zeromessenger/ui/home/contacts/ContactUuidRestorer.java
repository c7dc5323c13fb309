/*
 * Copies the contact UUID from a ContactBottomSheetDialogFragment's arguments into its
 * mContactUuid; the fragment calls this from onCreate.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import android.os.Bundle;

import weaver.runtime.core.args.ArgumentReader;
import weaver.runtime.core.state.WeavedObject;

abstract class ContactUuidRestorer implements WeavedObject {

  public static void restore(ContactBottomSheetDialogFragment instance) {
    final Bundle arguments = instance.getArguments();
    // With no arguments bundle, the field is left unchanged.
    if (arguments == null) {
      return;
    }
    instance.mContactUuid = ArgumentReader.from(arguments)
        .read("<Arg-mContactUuid>", instance.mContactUuid);
  }
}
