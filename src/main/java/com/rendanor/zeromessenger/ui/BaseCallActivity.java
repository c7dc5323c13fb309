/*
 * Base activity that turns call state into a call dialog fragment tagged "call_frag_tag", gated on
 * the RECORD_AUDIO permission. When the permission is missing, a rationale dialog asks for it.
 * requestAudioPermission saves the call's answer flag and id, onRequestPermissionsResult records
 * the outcome, and onResume replays the call dialog from the saved values. Storage and camera
 * access follow the same pattern through request code 1 and end in showImagePicker. The resumed
 * flag drops call-state updates, errors and end notices that arrive while the activity is paused.
 */
package com.rendanor.zeromessenger.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.presenter.call.CallStateView;
import com.rendanor.zeromessenger.interactor.call.CallState;
import com.rendanor.zeromessenger.notification.NotificationPresenter;
import com.rendanor.zeromessenger.notification.NotificationView;
import com.rendanor.zeromessenger.ui.call.CallFragment;
import com.rendanor.zeromessenger.ui.util.WindowOverlays;
import com.rendanor.zeromessenger.ui.view.InAppNotificationView;

import h.a.a_2;

import java.util.ArrayList;
import java.util.UUID;

import app.di.InjectorHolder;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseCallActivity extends AppCompatActivity implements CallStateView, CallFragment.CallActions, NotificationView, a_2.d_2, g.a.a.b.a_2 {

  /**
   * Both presenters are set by the injector during onCreate.
   */
  protected NotificationPresenter windowOverlayPresenter;
  CallStatePresenter incomingCallPresenter;
  private Unbinder unbinder;
  /**
   * pendingAudio and pendingCallId hold the arguments of the last requestAudioPermission call, so
   * onResume can open that call once access is granted.
   */
  private boolean pendingAudio = false;
  private UUID pendingCallId = null;
  /**
   * One-shot flags set by a granted permission result and cleared by onResume when it acts on
   * them.
   */
  private boolean audioPermissionGranted = false;
  private boolean storagePermissionGranted = false;
  private AlertDialog audioPermissionDialog = null;
  private AlertDialog storagePermissionDialog = null;
  /**
   * True between onResume and onPause.
   */
  private boolean resumed = false;

  protected abstract int getLayoutResId();

  /**
   * Subclasses return true to keep the activity open on back; the default lets onBackPressed
   * finish it.
   */
  protected boolean handleBackPress() {
    return false;
  }

  private void showImagePicker() {
    a_2 imagePicker = new a_2(this);
    imagePicker.a(true);
    imagePicker.f(R.dimen.image_picker_height);
    imagePicker.g(4);
    imagePicker.b(false);
    imagePicker.b(R.string.done);
    imagePicker.c(R.string.nothing_selected);
    imagePicker.a().a(getSupportFragmentManager());
  }

  /**
   * Does nothing when no call fragment is present.
   */
  protected void dismissCallFragment() {
    DialogFragment fragment = findCallFragment();
    if (fragment != null) {
      fragment.dismiss();
    }
  }

  protected CallFragment findCallFragment() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("call_frag_tag");
    // The cast assumes anything under this tag is a CallFragment.
    return fragment != null ? (CallFragment) fragment : null;
  }

  public void hideKeyboard() {
    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // Uses the decor view's window token, so no focused view is needed.
    inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
  }

  @Override
  public void onCallFinished() {
    WindowOverlays.refresh(this);
  }

  @Override
  public UUID getCurrentConversationUuid() {
    // The base activity has no open conversation, so it reports none.
    return null;
  }

  @Override
  protected void attachBaseContext(Context baseContext) {
    // Wraps the context with Calligraphy before the activity uses it.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(baseContext));
  }

  @Override
  public void showError(Throwable error) {
    if (!resumed) {
      return;
    }
    p.a.a_2.a(error, "CallState Error");
    Toast.makeText(BaseCallActivity.this, "CallState Error: " + error, Toast.LENGTH_LONG).show();
  }

  public void startCall(UUID uuid) {
    // Outgoing calls pass false as the answer flag.
    if (android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
      showCallDialog(false, uuid);
    } else {
      showAudioPermissionDialog(false, uuid);
    }
  }

  @Override
  public void showCallEnded() {
    if (!resumed) {
      return;
    }
    p.a.a_2.a("CallState Completed?!");
    Toast.makeText(BaseCallActivity.this, "CallState Completed?!", Toast.LENGTH_LONG).show();
  }

  @Override
  public void openConversation(InAppNotificationView.NotificationKey key) {

  }

  @Override
  public void openMessages(UUID contactUuid) {
    // Builds a DIRECT key and delegates, so a subclass only needs to override openConversation.
    openConversation(new InAppNotificationView.NotificationKey(contactUuid, InAppNotificationView.NotificationType.DIRECT));
  }

  @Override
  public void onBackPressed() {
    if (!handleBackPress()) {
      // Calls finish() rather than super.onBackPressed(), so fragment back stack entries are not
      // popped by default.
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The saved bundle and id are set before super.onCreate.
    setWeavedState(savedInstanceState);
    setWeavedId(d.c.d_2.a().a(this));
    super.onCreate(savedInstanceState);
    // Hide the OS apps thumbnail while backgrounded
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

    setContentView(getLayoutResId());
    // Injection runs after binding, so presenters attach to an activity whose views already exist.
    unbinder = ButterKnife.bind(this);

    // Inject the presenters
    InjectorHolder.getInjector().injectScreenRouter(this);
  }

  @Override
  protected void onDestroy() {
    // The presenters are handed to d.c.d_2.a() under the same keys used in onSaveInstanceState.
    d.c.d_2.a().a(this, "mIncomingCallPresenter", incomingCallPresenter);
    d.c.d_2.a().a(this, "mWindowOverlayPresenter", windowOverlayPresenter);
    unbinder.unbind();
    super.onDestroy();
  }

  @Override
  public void a(ArrayList<Uri> imageUris) {

  }

  @Override
  protected void onPause() {
    super.onPause();
    resumed = false;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 0: audio permission request, 1: storage and camera permission request
    if (requestCode == 0) {
      // An empty result, as when the request is interrupted, counts as denied; otherwise every
      // entry must be granted.
      audioPermissionGranted = grantResults.length > 0;
      for (int i = 0; i < permissions.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          audioPermissionGranted = false;
          break;
        }
      }
    } else if (requestCode == 1) {
      storagePermissionGranted = grantResults.length > 0;
      for (int i = 0; i < permissions.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          storagePermissionGranted = false;
          break;
        }
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumed = true;
    // Acting here rather than in the permission callback shows the dialog or fragment only once
    // the activity is resumed.
    if (audioPermissionGranted) {
      audioPermissionGranted = false;
      showCallDialog(pendingAudio, pendingCallId);
    }
    if (storagePermissionGranted) {
      storagePermissionGranted = false;
      showImagePicker();
    }
  }

  public void requestStoragePermissions() {
      // Both permissions must already be granted to skip the rationale dialog.
      if (android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
      android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
        showImagePicker();
        return;
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.storage_permission_title);
      builder.setMessage(R.string.storage_permission_message);
      // Request code 1 is what onRequestPermissionsResult checks to set storagePermissionGranted.
      builder.setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(BaseCallActivity.this,
              new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA},
              1));
      builder.setNegativeButton(android.R.string.cancel, null);
      builder.setCancelable(false);
      storagePermissionDialog = builder.create();
      storagePermissionDialog.show();
  }

  public void markStateSaved() {
    stateSaved = true;
  }

  public void showKeyboardForView(View view) {
    view.post(() -> {
      view.requestFocus();
      // The second post runs after the focus request has been handled, since showSoftInput acts on
      // the focused view.
      view.post(() -> {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
      });
    });
  }

  private void showCallDialog(boolean answer, UUID callId) {
    CallFragment fragment = findCallFragment();
    if (fragment == null) {
      // No call fragment yet: one is created for this call and shown under the tag that
      // findCallFragment looks up.
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      d.a_2.a(answer, callId).show(ft, "call_frag_tag");
    } else if (!fragment.isDetached() && !fragment.isRemoving()) {
      fragment.getDialog().show();
      fragment.stopped = false;
    }
  }

  @Override
  public void showCallState(CallState state) {
    if (!resumed) {
      return;
    }
    // Only states that are in a call open the call UI, with the current call's incoming flag as
    // the answer flag.
    if (state.isInCall()) {
      if (android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
        showAudioPermissionDialog(state.getCurrentCall().isIncoming(), state.getCurrentCall().getId());
      } else {
        showCallDialog(state.getCurrentCall().isIncoming(), state.getCurrentCall().getId());
      }
    }
  }

  private void showAudioPermissionDialog(boolean answer, UUID callId) {
    // Skips the request while a rationale dialog is already showing or a call fragment exists, so
    // repeated state updates don't stack dialogs.
    if ((audioPermissionDialog == null || !audioPermissionDialog.isShowing()) && findCallFragment() == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.audio_permission_title);
      builder.setMessage(R.string.audio_permission_message);
      builder.setPositiveButton(android.R.string.ok, (dialog, which) -> requestAudioPermission(answer, callId));
      builder.setNegativeButton(android.R.string.cancel, null);
      builder.setCancelable(false);
      audioPermissionDialog = builder.create();
      audioPermissionDialog.show();
    }
  }

  public void requestAudioPermission(boolean answer, UUID callId) {
    pendingAudio = answer;
    pendingCallId = callId;
    // Request code 0 is what onRequestPermissionsResult checks to set audioPermissionGranted.
    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
  }

  public void showCall(UUID callId, boolean answer) {
    showCallDialog(answer, callId);
  }

  public void notifyIncomingCall(UUID conversationId, String contactName, boolean isAlerting, boolean answer, long callId) {
    windowOverlayPresenter.showInAppNotification(this, conversationId, contactName, isAlerting, answer, callId);
  }

  @Override
  public boolean consumeNotification(String message, InAppNotificationView.NotificationKey notificationKey) {
    CallFragment fragment = findCallFragment();
    // A running call fragment takes the notification and true is returned; otherwise false lets
    // the caller handle it.
    if (fragment != null && !fragment.stopped) {
      fragment.showInAppNotification(message, notificationKey);
      return true;
    }
    return false;
  }

  public void onConversationOpened(UUID conversationId) {}

  @Override
  public Bundle getWeavedState() {
    return weavedState;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Marks the state saved before the bundle and presenters are written.
    markStateSaved();
    d.c.d_2.a().a(outState, getWeavedId());

    d.c.d_2.a().a(outState, "mIncomingCallPresenter", incomingCallPresenter);
    d.c.d_2.a().a(outState, "mWindowOverlayPresenter", windowOverlayPresenter);
    super.onSaveInstanceState(outState);
  }

  private Bundle weavedState;

  public void setWeavedState(Bundle weavedState) {
    this.weavedState = weavedState;
  }

  private boolean stateSaved;
  private String weavedId;

  @Override
  public boolean isStateSaved() {
    return stateSaved;
  }

  @Override
  public String getWeavedId() {
    return weavedId;
  }

  public void setWeavedId(String weavedId) {
    this.weavedId = weavedId;
  }
}
