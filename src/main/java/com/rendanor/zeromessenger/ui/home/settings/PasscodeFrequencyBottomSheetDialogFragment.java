/*
 * Bottom sheet fragment whose row click handler is wired by its view binding, and whose nested
 * listener interface SettingsFragment implements.
 */
package com.rendanor.zeromessenger.ui.home.settings;

import android.view.View;

import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;

public class PasscodeFrequencyBottomSheetDialogFragment extends BaseBottomSheetDialogFragment {
    protected int getLayoutResId() {
        throw new AbstractMethodError();
    }

    void onClickFrequencyRow(View view) {
        throw null;
    }

    public interface PasscodeFrequencyListener {

    }
}
