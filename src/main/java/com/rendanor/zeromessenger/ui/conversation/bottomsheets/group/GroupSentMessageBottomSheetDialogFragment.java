/*
 * Group bottom sheet for a message the user sent. The base class loads and deletes the message,
 * and this subclass renders it as a sent-message item. It also adds a "who's read" action that
 * hands messageUuid to a ReadersListener.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.BaseMessageBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.conversation.items.SentMessageItem;
import com.rendanor.zeromessenger.ui.conversation.viewholders.BottomSheetSentMessageViewHolder;

import java.util.UUID;

public class GroupSentMessageBottomSheetDialogFragment extends BaseMessageBottomSheetDialogFragment {
    public interface ReadersListener {
        void showReaders(UUID messageUuid);
    }

    ReadersListener listener;

    @Override
    protected int getLayoutResId() {
        return R.layout.bottom_sheet_dialog_fragment_6_group_sent_message;
    }

    @Override
    protected View createMessageView(Message message, ViewGroup parent) {
        BottomSheetSentMessageViewHolder holder = new BottomSheetSentMessageViewHolder(parent);
        // Because of the cast, only TextMessage instances can be shown; any other Message type
        // throws ClassCastException.
        holder.bind(this, new SentMessageItem((TextMessage) message), "");
        return holder.itemView;
    }

    // listeners

    void onClickViewWhosRead() {
        // listener is not assigned in this class, so it must be set from outside before the row is
        // clicked.
        listener.showReaders(messageUuid);
        dismiss();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        GroupSentMessageBottomSheetInjector.attachPresenter(this, activity);
    }


    @Override
    public void onDetach() {
        // The presenter is detached before super.onDetach, the reverse of onAttach, which attaches
        // it after super.onAttach.
        GroupSentMessageBottomSheetInjector.detachPresenter(this);
        super.onDetach();
    }


}
