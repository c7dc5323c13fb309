/*
 * Runs one voice call in a full-screen dialog and keeps its controls in step with the call's
 * state. Setup is spread over the lifecycle: onCreate restores arguments and state, onAttach sets
 * up presenters, onViewCreated injects dependencies and checks the microphone permission, onStart
 * registers the audio listener, and onResume places or checks the call. State updates arrive
 * through showCallState, which adopts the current call and renders it via showCall. A terminated
 * call starts a timed dismiss, while onStop and onDismiss end any active call and cancel that
 * timer.
 */
package com.rendanor.zeromessenger.ui.call;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rendanor.zeromessenger.GhostApplication;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.interactor.call.AudioRoute;
import com.rendanor.zeromessenger.interactor.call.Call;
import com.rendanor.zeromessenger.interactor.call.CallHandler;
import com.rendanor.zeromessenger.interactor.call.CallState;
import com.rendanor.zeromessenger.presenter.call.CallStatePresenter;
import com.rendanor.zeromessenger.presenter.call.CallStateView;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactView;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.ui.BaseCallActivity;
import com.rendanor.zeromessenger.ui.util.WindowOverlays;
import com.rendanor.zeromessenger.ui.view.InAppNotificationView;

import d.c.d_2;

import g.a.a.b.b_2;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.di.InjectorHolder;

public class CallFragment extends DialogFragment implements CallStateView, ContactView, b_2 {

    TextView         mContactName;
    View             mMute;
    TextView         mSpeaker;
    View             mBluetoothButton;
    View             mStartCall;
    View             mEndCall;
    TextView         mCallState;
    TextView         mStateView;
    View             mPermissionDeniedView;
    View             mMessageContainer;

    private Unbinder unbinder;

    /**
     * Boxed on purpose: null counts as not incoming in isOutgoing.
     */
    Boolean incoming;

    /**
     * Together with incoming, this decides whether the fragment places an outgoing call to this
     * contact.
     */
    UUID contactUuid;

    CallHandler callHandler;

    CallStatePresenter incomingCallPresenter;

    ContactPresenter contactPresenter;

    CallActions callActions;

    boolean permissionRequested;

    /**
     * The call being shown. It is replaced when the state reports a different call id or when the
     * user redials.
     */
    private Call    call;
    private Contact contact;

    /**
     * Set when the user presses end on an active call, so scheduleDismiss picks the short 1200 ms
     * delay; reset by any non-terminated render.
     */
    private boolean       endedByUser    = false;
    /**
     * Pending auto-dismiss timer; non-null means one is already scheduled, so scheduleDismiss will
     * not start a second.
     */
    private Disposable timeoutSubscription = null;

    public boolean stopped = false;
    private boolean hasAudioPermission;
    /**
     * Stamped each time a CONNECTED state is rendered and passed on by reportCallDetails.
     */
    private long    connectTime;

    /**
     * Receives audio route changes and updates the speaker and Bluetooth buttons; it is registered
     * with the call handler in onStart and passed to each new call.
     */
    private final Call.CallStateListener callStateListener = new Call.CallStateListener() {
        @Override
        public void onAudioDeviceChanged(AudioRoute.AudioDevice activeAudio, Set<AudioRoute.AudioDevice> availableDevices) {
            // The activated flag is inverted: the speaker button is activated while the speaker
            // phone is not the active route.
            mSpeaker.setActivated(!AudioRoute.AudioDevice.SPEAKER_PHONE.equals(activeAudio));
            // The speaker cannot be chosen while a wired headset carries the audio, so the button
            // is dimmed and disabled.
            setViewEnabled(mSpeaker, !AudioRoute.AudioDevice.WIRED_HEADSET.equals(activeAudio));

            // Bluetooth
            final View target = mBluetoothButton;
            if (target != null) {
                // The view updates are posted to the button's queue so they run on the UI thread.
                target.post(() -> {
                    if (availableDevices.contains(AudioRoute.AudioDevice.BLUETOOTH)) {
                        // The button is usable only when Bluetooth is available but not already
                        // active; for example, with Bluetooth available and active, isActive is
                        // false and the button is dimmed.
                        final boolean isActive = !AudioRoute.AudioDevice.BLUETOOTH.equals(activeAudio);
                        mBluetoothButton.setActivated(isActive);
                        setViewEnabled(mBluetoothButton, isActive);
                    }
                    else {
                        mBluetoothButton.setActivated(false);
                        setViewEnabled(mBluetoothButton, false);
                    }
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The woven id and state are set before the arguments are bound and before super.onCreate,
        // so the saved Bundle is in place first.
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this, getActivity()));

        CallFragmentInjector.bindArguments(this);
        CallFragmentInjector.restoreState(this, savedInstanceState);

        super.onCreate(savedInstanceState);

        // The style must be set before the dialog is built in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Back is overridden to hide the dialog rather than dismiss it, so the call keeps running.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                minimize();
            }
        };
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_call, container, false);
        view.setClickable(true);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenters are handed to d_2 under the same keys used in onSaveInstanceState and
        // onDestroy.
        d_2.a().b(this, "mIncomingCallPresenter", incomingCallPresenter);
        d_2.a().b(this, "mContactPresenter", contactPresenter);

        // The bound view fields are null after this, which is why stopped is raised once the view
        // is gone.
        unbinder.unbind();
        super.onDestroyView();

        stopped = true;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closing the dialog by any route hangs up an active call and drops any pending
        // auto-dismiss.
        endActiveCall();
        cancelTimeout();
        stopped = true;
    }

    public void onEndClicked() {
        if ((call != null) && call.isActive()) {
            /**
             * Ask the call handler to end the call;
             * the dialog is dismissed once the
             * state changes to TERMINATED.
             */
            endedByUser = true;
            // This flag shortens the auto-dismiss delay once the TERMINATED state arrives.
            callHandler.onUserEndedCall(call.getCallId());
        }
        else {
            /**
             * There was no call happening anyways,
             * dismiss the dialog.
             */
            cancelTimeout();
            dismiss();
        }
    }

    public void onMessageClicked() {
        // The active call is hung up before switching to the conversation with the same contact.
        endActiveCall();
        if (call != null) {
            callActions.openMessages(call.getContactUuid());
        }
    }

    public void onMuteClicked() {
        if (call != null) {
            // The mute button's activated state is the negation of what toggleMute returns.
            mMute.setActivated(!call.toggleMute());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
        updateDebugState();
        // Without RECORD_AUDIO the start button stays disabled and the dialog closes after the
        // permission-hint delay of 6000 ms.
        mStartCall.setEnabled(hasAudioPermission);

        if (hasAudioPermission) {
            mPermissionDeniedView.setVisibility(View.GONE);
            connectCall();
        }
        else {
            scheduleDismiss();
        }
    }

    public void onSpeakerClicked() {
        if ((call != null) && call.isActive()) {
            call.toggleAudioDevice(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        // The listener is registered on every start, so audio route updates resume after the
        // fragment returns from a stop.
        callHandler.setListener(callStateListener);

        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The screen stays on for the call, and FLAG_SECURE keeps the window content out of
            // screenshots and non-secure displays.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void onStartClicked() {
        // An active call is accepted; a terminated one is redialled to the same contact, replacing
        // the call field with the new call.
        if ((call != null) && call.isActive()) {
            callHandler.acceptCall(call.getCallId());
        }
        else if ((call != null) && call.getState().equals(Call.State.TERMINATED)) {
            try {
                call = callHandler.onUserInitiatedCall(call.getContactUuid(), callStateListener);
            }
            catch (CallHandler.ConcurrentCallNotSupported ignored) {
                // A concurrent call makes the redial fail; it is only logged and the old
                // terminated call stays shown.
                p.a.a_2.a(ignored, "Failed to re-connect");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The call is hung up whenever the fragment stops. Minimizing only hides the dialog, so it
        // does not reach this path.
        endActiveCall();
        cancelTimeout();
        stopped = true;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs here rather than in onCreate, so the presenters exist before
        // sendCallToPresenter and the first render.
        InjectorHolder.getInjector().injectCallFragment(this);
        sendCallToPresenter();

        mSpeaker.setActivated(true);
        mStateView.setVisibility(View.GONE);
        // The first render is done with a null call, which shows either a blank outgoing screen or
        // a missed incoming one.
        showCall(null, isOutgoing());

        // The permission is checked once per view creation; onResume relies on this value.
        hasAudioPermission = (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        mPermissionDeniedView.setVisibility(hasAudioPermission ? View.GONE : View.VISIBLE);
        // Consuming every touch makes the permission overlay block the call controls underneath
        // it.
        mPermissionDeniedView.setOnTouchListener((v, e) -> true);
    }

    /**
     * Tries four settings screens from the most specific to the most general, moving to the next
     * when an activity is not found.
     */
    void onClickSettings() {
        try {
            //Open the specific App Info page:
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + GhostApplication.getInstance().getPackageName()));
            startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            try {
                //Open the generic Apps page:
                Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                startActivity(intent);
            }
            catch (ActivityNotFoundException generalError) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    startActivity(intent);
                }
                catch (ActivityNotFoundException appsError) {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            }
        }
    }

    @Override
    public void showCallState(final CallState callState) {
        // The current call is adopted when none is held or when its id differs, and the presenter
        // is asked to load that call's contact.
        if (callState.isInCall()) {
            if (call == null) {
                call = callState.getCurrentCall();
                sendCallToPresenter();
            }
            else if (!call.getCallId().equals(callState.getCurrentCall().getCallId())) {
                call = callState.getCurrentCall();
                sendCallToPresenter();
            }
        }
        else if ((call == null) && !isOutgoing()) {
            p.a.a_2.b("Nothing to showInAppNotification: no incoming and outgoing call not requested");
        }
        // The view is rendered even when no call is in progress, so the idle or missed state still
        // shows.
        showCall(call, isOutgoing());
    }

    @Override
    public void showError(final Throwable throwable) {
        p.a.a_2.a(throwable, "CallState error");
    }

    @Override
    public void showCallEnded() {
        p.a.a_2.b("CallState completed?!");
    }

    @Override
    public void showContact(final Contact contact) {
        // The contact is kept so reportCallDetails can pass its name to the activity.
        this.contact = contact;
        mContactName.setText(contact.getName());
    }

    public void showInAppNotification(final String message, final InAppNotificationView.NotificationKey notificationKey) {
        final Dialog dialog = getDialog();
        // Nothing is shown before the dialog and its window exist.
        if ((dialog == null) || (dialog.getWindow() == null)) {
            return;
        }

        WindowOverlays.showInAppNotification(dialog.getWindow(), message, notificationKey, v -> {
            // Tapping the notification hides the call and opens the conversation whose key is
            // stored in the clicked view's tag.
            minimize();
            ((BaseCallActivity)getActivity()).openConversation((InAppNotificationView.NotificationKey)v.getTag());
        });
    }

    public void onBluetoothClicked() {
        if ((call != null) && call.isActive()) {
            call.toggleAudioDevice(true);
        }
    }

    @Override
    public void hideLoading() {

    }

    private boolean hasCall() {
        return call != null;
    }

    private boolean isOutgoing() {
        // The call is outgoing only when a contact is given and incoming is not true; for example,
        // incoming null with a uuid set gives true, and incoming true gives false.
        return ((incoming == null) || !incoming) && (contactUuid != null);
    }

    private void showCall(final Call call, boolean isOutgoing) {
        p.a.a_2.a("Showing state for call <%s>", call);
        updateDebugState();

        // With no call, an outgoing screen hides start and shows blank text, while an incoming one
        // shows missed with a disabled start; all in-call controls are dimmed.
        if (call == null) {
            if (isOutgoing) {
                mStartCall.setVisibility(View.GONE);
                mCallState.setText("");
            }
            else {
                mStartCall.setVisibility(View.VISIBLE);
                mStartCall.setEnabled(false);
                mCallState.setText(R.string.call_state_missed);
            }

            setViewEnabled(mEndCall, false);
            setViewEnabled(mMute, false);
            setViewEnabled(mSpeaker, false);
            setViewEnabled(mBluetoothButton, false);
            mSpeaker.setEnabled(false);
            mBluetoothButton.setEnabled(false);
            return;
        }

        // The device vibrates only while an incoming call waits for the user; every other state
        // cancels the vibration.
        if (Call.State.WAITING_FOR_USER.equals(call.getState())) {
            PushNotificationPresenter.vibrateNotification(getActivity().getApplication());
        }
        else {
            PushNotificationPresenter.cancelVibration(getActivity().getApplication());
        }

        // While waiting for the user, only the accept and end buttons and the message shortcut are
        // shown.
        if (Call.State.WAITING_FOR_USER.equals(call.getState())) {
            mStartCall.setVisibility(View.VISIBLE);
            setViewEnabled(mEndCall, true);
            mMute.setVisibility(View.GONE);
            mSpeaker.setVisibility(View.GONE);
            mBluetoothButton.setVisibility(View.GONE);
            setViewEnabled(mEndCall, true);
            mCallState.setText(R.string.call_state_incoming);
            mMessageContainer.setVisibility(View.VISIBLE);
        }
        else if (Call.State.TERMINATED.equals(call.getState())) {
            mMessageContainer.setVisibility(View.GONE);
            setViewEnabled(mEndCall, true);
            setViewEnabled(mMute, false);
            setViewEnabled(mSpeaker, false);
            setViewEnabled(mBluetoothButton, false);

            // The terminated text depends on history: a call that connected shows terminated, an
            // incoming call that never connected shows missed, and an outgoing one that never
            // connected shows declined.
            if (call.wasConnected()) {
                mCallState.setText(R.string.call_state_terminated);
            }
            else if (call.isIncoming()) {
                setViewEnabled(mStartCall, false);
                mCallState.setText(R.string.call_state_missed);
            }
            else {
                mCallState.setText(R.string.call_state_declined);
            }
        }
        else {
            mMessageContainer.setVisibility(View.GONE);
            mStartCall.setVisibility(View.GONE);
            mBluetoothButton.setVisibility(View.VISIBLE);
            mMute.setVisibility(View.VISIBLE);
            mSpeaker.setVisibility(View.VISIBLE);
            setViewEnabled(mEndCall, true);
            setViewEnabled(mMute, true);
            setViewEnabled(mSpeaker, true);

            if (Call.State.CONNECTED.equals(call.getState())) {
                // The connect time is restamped on every CONNECTED render, not only on the first.
                connectTime = System.currentTimeMillis();
                mCallState.setText(R.string.call_state_connected);

                // When the dialog is hidden, the activity is told the call is now connected.
                if (!isVisible()) {
                    reportCallDetails();
                }
            }
            else {
                // WAITING_FOR_OFFER reads as dialing; any other in-progress state reads as
                // connecting.
                if (Call.State.WAITING_FOR_OFFER.equals(call.getState())) {
                    mCallState.setText(R.string.call_state_dialing);
                }
                else {
                    mCallState.setText(R.string.call_state_connecting);
                }
            }
        }

        // Only a terminated call schedules the dismiss. Any other state clears endedByUser and
        // cancels a pending dismiss, so a redial keeps the dialog open.
        if (Call.State.TERMINATED.equals(call.getState())) {
            scheduleDismiss();
        }
        else {
            endedByUser = false;
            cancelTimeout();
        }
    }

    private void setViewEnabled(View view, boolean userInteractionEnabled) {
        view.setEnabled(userInteractionEnabled);
        // A disabled view is also dimmed to 60 percent opacity.
        view.setAlpha(userInteractionEnabled ? 1 : 0.6f);
    }

    private void endActiveCall() {
        if ((call != null) && call.isActive()) {
            callHandler.onUserEndedCall(call.getCallId());
        }
    }

    /**
     * Writes isOutgoing, whether a call is held, and the call's string form into the state view,
     * which onViewCreated hides.
     */
    private void updateDebugState() {
        boolean outgoing = isOutgoing();
        boolean started = hasCall();
        String callString = String.valueOf(call);
        mStateView.setText(
                "IsOutgoing=" + outgoing +
                "\nCallStarted=" + started +
                "\nCall=" + callString +
                "\n");
    }

    private void minimize() {
        // An active call is reported to the activity before hiding, so it can offer a way back to
        // the call.
        if ((call != null) && call.isActive()) {
            reportCallDetails();
        }
        // Hiding rather than dismissing keeps onDismiss from ending the call.
        getDialog().hide();
        stopped = true;
    }

    /**
     * An empty name is sent when the contact has not loaded yet.
     */
    private void reportCallDetails() {
        ((BaseCallActivity)getActivity()).notifyIncomingCall(call.getContactUuid(),
                (contact != null) ? contact.getName() : "",
                call.isIncoming(),
                call.getState() == Call.State.CONNECTED,
                connectTime);
    }

    private void scheduleDismiss() {
        // The host is told the call finished on every call to this method, even when a timer is
        // already pending.
        getActivity().runOnUiThread(() -> {
            callActions.onCallFinished();
        });

        if (timeoutSubscription == null) {
            // Keep the dialog longer while the missing permission hint is shown
            final long delay;
            // The delay is 6000 ms while the permission hint is visible, 1200 ms after the user
            // hung up, and 4000 ms otherwise.
            if (!hasAudioPermission && (mPermissionDeniedView.getVisibility() == View.VISIBLE)) {
                delay = 6000;
            }
            else if (endedByUser) {
                delay = 1200;
            }
            else {
                delay = 4000;
            }

            timeoutSubscription = Observable.timer(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                     .subscribe(ignored -> {
                                         // The dialog is dismissed only if the fragment is still
                                         // resumed when the timer fires.
                                         if (isResumed()) {
                                             dismiss();
                                         }
                                     });
        }
    }

    private void cancelTimeout() {
        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
            // The timer is cleared so a later scheduleDismiss can start a new one.
            timeoutSubscription = null;
        }
    }

    private void connectCall() {
        // An outgoing call is placed only once; resuming with a call already held does nothing.
        if (isOutgoing()) {
            if (!hasCall()) {
                try {
                    call = callHandler.onUserInitiatedCall(contactUuid, callStateListener);
                    sendCallToPresenter();
                }
                catch (CallHandler.ConcurrentCallNotSupported ignored) {
                    p.a.a_2.a(ignored, "Failed to start call to contact<%s>", contactUuid);
                }
            }
        }
        else if (callHandler.getCurrentCall() == null) {
            if (contactUuid != null) {
                contactPresenter.loadContact(contactUuid);
            }

            mCallState.setText(R.string.call_state_missed);
            p.a.a_2.a("Missed incoming call");
            scheduleDismiss();
        }
    }

    private void sendCallToPresenter() {
        // Both a presenter and a call are needed; before injection, or with no call, this does
        // nothing.
        if ((contactPresenter != null) && (call != null)) {
            contactPresenter.loadContact(call.getContactUuid());
        }
    }

    // Whether the instance state has been saved
    @Override
    public boolean a() {
        // True once onSaveInstanceState has run.
        return stateSaved;
    }

    private boolean stateSaved;

    public void markStateSaved() {
        stateSaved = true;
    }

    public void setWeavedId(String weavedId) {
        this.weavedId = weavedId;
    }

    @Override
    public String getWeavedId() {
        return weavedId;
    }

    private String weavedId;

    public void setWeavedState(Bundle weavedState) {
        this.weavedState = weavedState;
    }

    @Override
    public Bundle getWeavedState() {
        return weavedState;
    }

    private Bundle weavedState;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        CallPresenterInjector.initPresenter(this, activity);
    }

    @Override
    public void onDestroy() {
        d_2.a().a(this, "mIncomingCallPresenter", incomingCallPresenter);
        d_2.a().a(this, "mContactPresenter", contactPresenter);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        CallPresenterInjector.releasePresenter(this);
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)  {
        // The saved flag is raised before the woven id, the presenters and the arguments state are
        // written into outState.
        markStateSaved();

        d_2.a().a(outState, getWeavedId());
        d_2.a().a(outState, "mIncomingCallPresenter", incomingCallPresenter);
        d_2.a().a(outState, "mContactPresenter", contactPresenter);

        CallFragmentInjector.saveState(this, outState);

        super.onSaveInstanceState(outState);
    }

    /**
     * Implemented by the host to open the conversation with a contact and to learn that the call
     * screen is finishing.
     */
    public interface CallActions {
        void openMessages(UUID contactUuid);
        void onCallFinished();
    }
}
