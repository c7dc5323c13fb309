/*
 * Reset screen on the housekeeping layout that starts login, clearing the task, as soon as loading
 * ends.
 */
package com.rendanor.zeromessenger.ui.login;

import com.rendanor.zeromessenger.R;

public class HousekeepingResetFragment extends BaseResetFragment {

    @Override
    public void hideLoading() {
        showReconnecting();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_housekeeping;
    }

}
