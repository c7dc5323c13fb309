/*
 * One pad of a passcode sequence, configured entirely through arguments. onCreate reads the title
 * and details string resources and an optional error before super.onCreate. setupView then puts
 * them on the two labels and passes the error to showError.
 */
package com.rendanor.zeromessenger.ui.passcodesequence;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BasePasscodeEntryFragment;

import g.a.a.a.a_2;

/** One step of a passcode sequence: a title, what the code is for, and the pad. */
public class PasscodeSequenceEntryFragment extends BasePasscodeEntryFragment {
    int titleStringResource;
    int detailsStringResource;
    String error;

    TextView mTitleLabel;
    TextView mDetailsLabel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_passcode_sequence_entry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments, both resource ids stay 0 and error stays null.
        if (getArguments() != null) {
            a_2 reader = a_2.a(getArguments());
            titleStringResource = reader.a("<Arg-mTitleStringResource>", titleStringResource);
            detailsStringResource = reader.a("<Arg-mDetailsStringResource>", detailsStringResource);
            error = reader.a("<Arg-mError>", error);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        mTitleLabel = (TextView) view.findViewById(R.id.title_label);
        mDetailsLabel = (TextView) view.findViewById(R.id.description);
        mTitleLabel.setText(titleStringResource);
        mDetailsLabel.setText(detailsStringResource);
        // The first showing of each step brings a null error; an AuthenticationFragment mismatch
        // arrives here as a non-null error on the new-code pad.
        showError(error);
    }
}
