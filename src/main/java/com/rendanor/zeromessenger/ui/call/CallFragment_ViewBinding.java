/*
 * Binds the views of the call layout to CallFragment's fields and routes their clicks to its
 * handlers. Each clickable view is also kept here so that unbind can remove its listener. unbind
 * nulls the fragment's view fields and drops the listeners; because target is cleared on the first
 * call, a second call throws.
 */
package com.rendanor.zeromessenger.ui.call;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.c.Utils;

import com.rendanor.zeromessenger.R;

public class CallFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CallFragment target;

  private View muteButton;

  private View speakerButton;

  private View bluetoothButton;

  private View startCallButton;

  private View endCallButton;

  private View messageButton;

  private View settingsButton;

  public CallFragment_ViewBinding(final CallFragment target, View source) {
    this.target = target;

    target.mContactName = Utils.c(source, R.id.contact_name, "field 'mContactName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mute_button, "field 'mMute' and method 'onMuteClicked'");
    target.mMute = view;
    muteButton = view;
    // The debouncing listener drops a repeated tap that arrives right after the first one, so a
    // handler runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMuteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.speaker_button, "field 'mSpeaker' and method 'onSpeakerClicked'");
    // The same view is both cast into the TextView field and kept as speakerButton so its listener
    // can be removed later.
    target.mSpeaker = Utils.a(view, R.id.speaker_button, "field 'mSpeaker'", TextView.class);
    speakerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpeakerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bluetooth_button, "field 'mBluetoothButton' and method 'onBluetoothClicked'");
    target.mBluetoothButton = view;
    bluetoothButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBluetoothClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_start_button, "field 'mStartCall' and method 'onStartClicked'");
    target.mStartCall = view;
    startCallButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_end_button, "field 'mEndCall' and method 'onEndClicked'");
    target.mEndCall = view;
    endCallButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndClicked();
      }
    });
    target.mCallState = Utils.c(source, R.id.call_state, "field 'mCallState'", TextView.class);
    target.mStateView = Utils.c(source, R.id.call_state_debug, "field 'mStateView'", TextView.class);
    target.mPermissionDeniedView = Utils.findRequiredView(source, R.id.call_permission_denied, "field 'mPermissionDeniedView'");
    target.mMessageContainer = Utils.findRequiredView(source, R.id.message_button_container, "field 'mMessageContainer'");
    // The message and settings views have no field on the fragment; they are bound only for their
    // clicks.
    view = Utils.findRequiredView(source, R.id.message_button, "method 'onMessageClicked'");
    messageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onClickSettings'");
    settingsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSettings();
      }
    });
  }

  @Override
  public void unbind() {
    CallFragment target = this.target;
    // The state is checked before anything is cleared, so a repeated unbind fails without touching
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactName = null;
    target.mMute = null;
    target.mSpeaker = null;
    target.mBluetoothButton = null;
    target.mStartCall = null;
    target.mEndCall = null;
    target.mCallState = null;
    target.mStateView = null;
    target.mPermissionDeniedView = null;
    target.mMessageContainer = null;

    // Removing the listeners stops detached views from calling into the fragment after its view is
    // destroyed.
    muteButton.setOnClickListener(null);
    muteButton = null;
    speakerButton.setOnClickListener(null);
    speakerButton = null;
    bluetoothButton.setOnClickListener(null);
    bluetoothButton = null;
    startCallButton.setOnClickListener(null);
    startCallButton = null;
    endCallButton.setOnClickListener(null);
    endCallButton = null;
    messageButton.setOnClickListener(null);
    messageButton = null;
    settingsButton.setOnClickListener(null);
    settingsButton = null;
  }
}
