package com.rendanor.zeromessenger.ui.home.messages.viewholders;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.home.messages.HomeBannerState;

import app.di.InjectorHolder;

/**
 * The card over the conversation list that asks for the next setup step (passcode, burn code,
 * burning a chat, a first contact). Its button goes to the step; the close button puts the card away.
 */
public class SetupInfoViewHolder extends ClickableViewHolder {

    public interface ActionListener {
        void onAction(HomeBannerState.HomeBannerType type);
    }

    UserStore controller;

    ImageView mBackground;
    TextView mTitleLabel;
    TextView mMessageLabel;
    TextView mActionButton;
    ImageView mCancelButton;

    private HomeBannerState state;
    private ActionListener listener;

    public SetupInfoViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_setup_info);
        ButterKnife.bind(this, itemView);
        InjectorHolder.getInjector().injectSetupInfoViewHolder(this);
    }

    public void bind(HomeBannerState state, ActionListener listener) {
        this.state = state;
        this.listener = listener;
        switch (state.getType()) {
            case SETUP_PASSCODE:
                show(R.string.set_passcode, R.string.setup_passcode_message);
                break;
            case SETUP_DESTRUCTIVE_PASSCODE:
                show(R.string.set_burn_code, R.string.setup_burn_code_message);
                break;
            case SWIPE_TO_BURN:
                show(R.string.burn_chats, R.string.setup_swipe_to_burn_message);
                break;
            case ADD_CONTACT:
                show(R.string.create_invite, R.string.setup_add_contact_message);
                break;
        }
    }

    private void show(int title, int message) {
        mTitleLabel.setText(title);
        mMessageLabel.setText(message);
        mActionButton.setText(title);
    }

    void onClickActionButton() {
        if (listener != null) {
            listener.onAction(state.getType());
        }
    }

    void onCancelButtonClicked() {
        if (state.getType() == HomeBannerState.HomeBannerType.ADD_CONTACT) {
            controller.markAddContactInfoClosed();
        } else {
            controller.markSetupCanceled();
        }
    }
}
