/*
 * Hosts the contact-editing screen. On creation it registers itself with the Weaver, reads the
 * contact UUID from the launching intent, and only then lets the base activity continue, so
 * createFragment can build the fragment from that UUID. On save and destroy it hands
 * windowOverlayPresenter to the Weaver under one fixed key.
 */
package com.rendanor.zeromessenger.ui.editcontact;

import android.os.Bundle;

import app.fragmentfactory.FragmentFactory;
import framework.weaving.Weaver;

import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;

import java.util.UUID;

public class EditContactActivity extends FragmentActivity {

    /**
     * Set from the intent extras by EditContactActivityBinder. It stays null when the intent has
     * no extras, and createFragment then passes null on.
     */
    UUID contactUuid;

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected BaseFragment createFragment() {
        return FragmentFactory.newEditContactFragment(this.contactUuid);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Weaved state and id are set first, and the UUID is bound before super.onCreate, so
        // contactUuid already holds its value when the base class proceeds.
        setWeavedState(savedInstanceState);
        setWeavedId(Weaver.getInstance().weave(this));
        EditContactActivityBinder.bindIntentExtras(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {

        // The key "mWindowOverlayPresenter" must match the one used in onSaveInstanceState.
        Weaver.getInstance().retain(this, "mWindowOverlayPresenter", windowOverlayPresenter);

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        markStateSaved();
        Weaver.getInstance().saveWeavedId(outState, getWeavedId());

        Weaver.getInstance().saveField(outState, "mWindowOverlayPresenter", windowOverlayPresenter);

        super.onSaveInstanceState(outState);
    }
}
