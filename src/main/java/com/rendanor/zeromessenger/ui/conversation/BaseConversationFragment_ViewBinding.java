/*
 * Binds BaseConversationFragment's view fields, the input's text handler and three click handlers
 * to views in the inflated layout, reads two colours, and undoes the bindings in unbind. Every
 * findRequiredView call fails when its id is missing, so the layout must hold all of them. Clicks
 * go through DebouncingOnClickListener, and each text change calls afterMessageInputTextChanged.
 * unbind nulls the fragment fields, detaches the listeners and may run only once.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment_ViewBinding;
import com.rendanor.zeromessenger.ui.conversation.viewholders.GroupTypingStatusViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.TypingStatusViewHolder;
import com.rendanor.zeromessenger.ui.view.RecyclerViewPlus;

public class BaseConversationFragment_ViewBinding extends BaseToolbarFragment_ViewBinding {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private BaseConversationFragment target;

  /**
   * The views below are kept only so unbind can detach the listeners attached here.
   */
  private View messageInputView;

  private TextWatcher messageInputWatcher;

  private View sendButtonView;

  private View sendImageView;

  private View timeUntilView;

  public BaseConversationFragment_ViewBinding(final BaseConversationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerViewPlus.class);
    target.mMessageInputLayout = Utils.findRequiredView(source, R.id.message_input_layout, "field 'mMessageInputLayout'");
    view = Utils.findRequiredView(source, R.id.message_input, "field 'mMessageInput' and method 'afterMessageInputTextChanged'");
    target.mMessageInput = Utils.castView(view, R.id.message_input, "field 'mMessageInput'", EditText.class);
    messageInputView = view;
    // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
    // stay empty.
    messageInputWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Also fires on programmatic setText, such as clearing after a send or restoring a draft,
        // so the draft map and button update then too.
        target.afterMessageInputTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(messageInputWatcher);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'mSendButton' and method 'onClickSend'");
    target.mSendButton = Utils.castView(view, R.id.send_button, "field 'mSendButton'", ImageView.class);
    sendButtonView = view;
    // The debouncing listener guards against rapid repeat taps running onClickSend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    target.mFirstTimeView = Utils.findRequiredView(source, R.id.first_time_view, "field 'mFirstTimeView'");
    target.mImageListView = Utils.findRequiredViewAsType(source, R.id.images_list, "field 'mImageListView'", RecyclerView.class);
    target.mTypingDirect = Utils.findRequiredViewAsType(source, R.id.typing_direct, "field 'mTypingDirect'", TypingStatusViewHolder.class);
    target.mTypingGroup = Utils.findRequiredViewAsType(source, R.id.typing_group, "field 'mTypingGroup'", GroupTypingStatusViewHolder.class);
    target.mOfflineConversation = Utils.findRequiredViewAsType(source, R.id.offline_conversation, "field 'mOfflineConversation'", TextView.class);
    // This button has no field on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.send_image, "method 'onClickSendImage'");
    sendImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.time_until, "method 'onTimeUntilClicked'");
    timeUntilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeUntilClicked();
      }
    });
    Context context = source.getContext();
    // Read once at bind time and used for the send button tint.
    target.mDarkBlue = ContextCompat.getColor(context, R.color.dark_blue);
    target.mDisabledColor = ContextCompat.getColor(context, R.color.disabled);
  }

  @Override
  public void unbind() {
    BaseConversationFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mMessageInputLayout = null;
    target.mMessageInput = null;
    target.mSendButton = null;
    target.mFirstTimeView = null;
    target.mImageListView = null;
    target.mTypingDirect = null;
    target.mTypingGroup = null;
    target.mOfflineConversation = null;

    ((TextView) messageInputView).removeTextChangedListener(messageInputWatcher);
    messageInputWatcher = null;
    messageInputView = null;
    // Clearing click listeners leaves the views with no path back into the fragment through these
    // handlers.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    sendImageView.setOnClickListener(null);
    sendImageView = null;
    timeUntilView.setOnClickListener(null);
    timeUntilView = null;

    // The superclass unbinds last, after this class's bindings are gone.
    super.unbind();
  }
}
