/*
 * Passcode entry screen that keeps BasePasscodeEntryFragment's behaviour and supplies only the
 * login layout.
 */
package com.rendanor.zeromessenger.ui.login;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BasePasscodeEntryFragment;

public class LoginFragment extends BasePasscodeEntryFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }
}
