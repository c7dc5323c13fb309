/*
 * Binds the contact sheet layout to ContactBottomSheetDialogFragment. It looks up five views into
 * the fragment's fields, attaches click listeners to six views that call the fragment's handlers,
 * and copies the red and dark blue colors into its int fields. The constructor does every lookup
 * at once, so each listed ID must exist in the layout. unbind reverses the work by nulling the
 * fields and removing the listeners.
 */
package com.rendanor.zeromessenger.ui.home.contacts;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.view.BottomSheetColumn;
import com.rendanor.zeromessenger.ui.view.ContactOnlineStatusIndicator;
import com.rendanor.zeromessenger.ui.view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView;

public class ContactBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private ContactBottomSheetDialogFragment target;

  /**
   * Views that carry click listeners are kept so that unbind can remove those listeners.
   */
  private View viewEditContact;

  private View viewMessage;

  private View viewCall;

  private View viewRemoveContact;

  private View viewNudge;

  private View viewCloseButton;

  public ContactBottomSheetDialogFragment_ViewBinding(final ContactBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if an ID is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.mContactOnlineStatusIndicator = Utils
        .findRequiredViewAsType(source, R.id.contact_online_status_indicator, "field 'mContactOnlineStatusIndicator'",
            ContactOnlineStatusIndicator.class);
    target.mContactNameAndOnlineStatusLabel = Utils
        .findRequiredViewAsType(source, R.id.contact_name_and_online_status_label,
            "field 'mContactNameAndOnlineStatusLabel'",
            ContactNameAndOnlineStatusTextView.class);
    // The nudge view is both stored in a field and wired to onClickNudge, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.nudge, "field 'mNudgeContact' and method 'onClickNudge'");
    target.mNudgeContact = Utils.castView(view, R.id.nudge, "field 'mNudgeContact'",
        BottomSheetColumn.class);
    viewNudge = view;
    // The debouncing listener drops a rapid second click, so a double tap does not open two sheets
    // or send two pushes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNudge();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'mCallContact' and method 'onClickCall'");
    target.mCallContact = Utils
        .castView(view, R.id.call, "field 'mCallContact'", BottomSheetColumn.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCall();
      }
    });
    target.mContactNameLabel = Utils.findRequiredViewAsType(source, R.id.contact_name_label, "field 'mContactNameLabel'", TextView.class);
    // Message, edit, remove and close have no fields; only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.message, "method 'onClickMessage'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_contact, "method 'onClickEditContact'");
    viewEditContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_contact, "method 'onClickRemoveContact'");
    viewRemoveContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemoveContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
    // Colors are resolved from the source view's context at bind time and copied into the
    // fragment.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.red);
    target.darkBlueColor = ContextCompat.getColor(context, R.color.dark_blue);
  }

  @Override
  public void unbind() {
    ContactBottomSheetDialogFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops every reference these views and
    // listeners hold to the fragment.
    target.mContactOnlineStatusIndicator = null;
    target.mContactNameAndOnlineStatusLabel = null;
    target.mNudgeContact = null;
    target.mCallContact = null;
    target.mContactNameLabel = null;

    viewNudge.setOnClickListener(null);
    viewNudge = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewEditContact.setOnClickListener(null);
    viewEditContact = null;
    viewRemoveContact.setOnClickListener(null);
    viewRemoveContact = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
