/*
 * Shows a fixed screen from its layout that the back button cannot dismiss, and saves and restores
 * state through Weaver the same way the welcome screen does.
 */
package com.rendanor.zeromessenger.ui.welcome;

import android.os.Bundle;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseCallActivity;

import weaving.state.Weaver;

public class RootedDeviceActivity extends BaseCallActivity {

    /**
     * Left empty without calling super, so pressing back does not finish this activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rooted_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state and the Weaver id are set before the base class's onCreate runs.
        setWeavedState(savedInstanceState);
        setWeavedId(Weaver.getInstance().register(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        Weaver.getInstance().retainField(this, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        markStateSaved();
        Weaver.getInstance().saveId(bundle, getWeavedId());
        Weaver.getInstance().saveField(bundle, "mWindowOverlayPresenter", windowOverlayPresenter);
        super.onSaveInstanceState(bundle);
    }
}
