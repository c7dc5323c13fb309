package com.rendanor.zeromessenger.ui.loading;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseFragment;

/** A spinner shown while the next screen gets ready. */
public class LoadingFragment extends BaseFragment {

    /**
     * Nothing but the layout; the spinner is whatever fragment_loading holds.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_loading;
    }
}
