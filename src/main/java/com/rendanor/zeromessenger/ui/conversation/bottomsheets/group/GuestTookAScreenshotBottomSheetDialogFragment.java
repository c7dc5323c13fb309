/*
 * Bottom sheet telling the user that a group member took a screenshot. It shows that member's
 * online indicator and their name with the screenshot text. Its leave action removes a
 * conversation and closes the sheet. None of messageUuid, groupContactId or displayName is
 * assigned in this class.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import android.os.Bundle;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.ConversationContactNameTextView;
import com.rendanor.zeromessenger.ui.view.GroupContactOnlineStatusIndicator;

import java.util.UUID;

import app.di.InjectorHolder;

public class GuestTookAScreenshotBottomSheetDialogFragment extends BaseBottomSheetDialogFragment {

    UUID messageUuid;

    int groupContactId;

    String displayName;


    @Override
    protected int getLayoutResId() {
        return R.layout.bottom_sheet_dialog_fragment_9_guest_took_a_screenshot;
    }

    // injected

    ConversationManager leaveGroupInteractor;


    // UI

    GroupContactOnlineStatusIndicator mOnlineStatus;

    ConversationContactNameTextView mContactName;


    @Override
    protected void onContentReady() {
        InjectorHolder.getInjector().injectGuestTookAScreenshotBottomSheet(this);
    }


    @Override
    protected void onDialogReady() {
        super.onDialogReady();
        // The indicator receives messageUuid, not a separate conversation id, together with
        // groupContactId.
        mOnlineStatus.setContact(messageUuid, groupContactId);

        mContactName.setDisplayName(null, displayName,getString(R.string.x_took_a_screenshot));
    }

    // listeners
    void onClickLeaveGroup() {
        // The same messageUuid identifies the conversation to remove, and the sheet is dismissed
        // right after the call.
        leaveGroupInteractor.removeConversationAsync(messageUuid);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are restored before super.onCreate runs.
        GuestTookAScreenshotArgsInjector.restoreArguments(this);
        super.onCreate(savedInstanceState);
    }


}
