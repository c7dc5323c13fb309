/*
 * Hosts the see-who's-read screen. onCreate reads messageUuid from the launching intent, and
 * createContentFragment passes that id to a_2.m to obtain the content fragment. onDestroy and
 * onSaveInstanceState hand windowOverlayPresenter, and on save the state id, to d_2 under fixed
 * field names.
 */
package com.rendanor.zeromessenger.ui.seewhosread;

import android.os.Bundle;

import app.fragmentfactory.a_2;
import d.c.d_2;

import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;

import java.util.UUID;

public class SeeWhosReadActivity extends FragmentActivity
{
    /**
     * Filled from the intent extras in onCreate; createContentFragment reads it.
     */
    UUID messageUuid;

    @Override
    protected BaseFragment createContentFragment()
    {
        return a_2.m(messageUuid);
    }

    @Override
    protected boolean hasBackButton()
    {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this));
        // Runs before super.onCreate, so messageUuid is already set when the base creation steps
        // run.
        SeeWhosReadActivityExtrasInjector.injectExtras(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        d_2.a().a(this, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle onSaveInstanceState)
    {
        // The saved flag is set before the state calls below run.
        markStateSaved();
        d_2.a().a(onSaveInstanceState , this.getWeavedId());
        d_2.a().a(onSaveInstanceState, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onSaveInstanceState(onSaveInstanceState);
    }
}
