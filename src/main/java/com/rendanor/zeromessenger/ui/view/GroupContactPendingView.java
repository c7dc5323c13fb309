/*
 * Lays out one group member as a vertical row with a status indicator, a name and an
 * accepted-status icon. bind sets the icon state from whether the member has accepted and whether
 * it has a contact UUID. A tap on that icon, wired by the binding class, calls
 * onClickNudgeContact, which passes the stored UUID to the NudgeListener.
 */
package com.rendanor.zeromessenger.ui.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupContact;

import java.util.UUID;

public class GroupContactPendingView extends LinearLayout {
    ContactOnlineStatusIndicator mOnlineStatus;
    GroupContactNameTextView mGroupContactName;
    ImageView mAcceptedStatus;
    private NudgeListener nudgeListener;
    private UUID contactUuid;

    public interface NudgeListener {
        void onNudge(UUID contactUuid);
    }

    public GroupContactPendingView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Does nothing unless both a UUID and a listener have been stored by bind.
     */
    public void onClickNudgeContact() {
        if (contactUuid != null && nudgeListener != null) {
            nudgeListener.onNudge(contactUuid);
        }
    }

    private void initViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_group_contact_pending, this);
        // Binding must follow inflation so that the child ids exist; the fields stay null until
        // then.
        ButterKnife.bind(this);
    }

    public void bind(GroupContact contact, NudgeListener nudgeListener, boolean isOnline) {
        boolean hasContactUuid = contact.getContactUuid() != null;
        // With a UUID the indicator tracks that contact; without one it shows a fixed icon chosen
        // from isOnline.
        if (hasContactUuid) {
            mOnlineStatus.setContactUuid(contact.getContactUuid());
        } else {
            mOnlineStatus.setImageResource(isOnline ? R.drawable.ic_live_live : R.drawable.ic_live_offline);
        }
        mGroupContactName.setContactUuid(contact.getContactUuid());
        mGroupContactName.setNickname(contact.getNickname());
        // There are three states: accepted gives a grey checked box, disabled; pending with a UUID
        // gives the nudge icon, enabled; pending without a UUID gives an unfilled box, disabled.
        // Only the enabled state takes taps that lead to a nudge.
        if (contact.hasAccepted()) {
            this.mAcceptedStatus.setImageResource(R.drawable.icon_check_box_grey);
            this.mAcceptedStatus.setEnabled(false);
        } else {
            this.contactUuid = contact.getContactUuid();
            if (hasContactUuid) {
                this.mAcceptedStatus.setImageResource(R.drawable.icon_change_p_c);
                this.mAcceptedStatus.setEnabled(true);
            } else {
                this.mAcceptedStatus.setImageResource(R.drawable.icon_check_box_unfilled_grey);
                this.mAcceptedStatus.setEnabled(false);
            }
        }

        // The listener is stored in every case, after the icon state has been set.
        this.nudgeListener = nudgeListener;
    }

}
