/*
 * Moves EditContactFragment state between bundles. The contact UUID is read from the fragment
 * arguments. The typed nickname is written to the saved-instance bundle and read back from it
 * under one shared key. Missing arguments or a null saved bundle leave the fields unchanged, while
 * a null outState throws IllegalArgumentException.
 */
package com.rendanor.zeromessenger.ui.editcontact;

import android.os.Bundle;

import statebinder.core.runtime.binding.WeavedObject;
import statebinder.core.runtime.io.ArgumentReader;

abstract class EditContactFragmentBinder implements WeavedObject {
    public static void bindArguments(final EditContactFragment target) {
        if (target.getArguments() == null) {
            return;
        }

        ArgumentReader argumentReader = ArgumentReader.from(target.getArguments());
        target.contactUuid = argumentReader.get("<Arg-mContactUuid>", target.contactUuid);
    }

    public static void saveState(final EditContactFragment target, final Bundle outState) {
        if (outState == null) {
            throw new IllegalArgumentException("State cannot be null!");
        }

        ArgumentReader.from(outState).put("<Stateful-mNewNickname>", target.newNickname);
    }

    public static void restoreState(final EditContactFragment target, final Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        // The current field value is passed as the fallback, so a bundle without the key leaves
        // newNickname as it was.
        target.newNickname = ArgumentReader.from(savedInstanceState).get("<Stateful-mNewNickname>", target.newNickname);
    }
}
