/*
 * Base fragment for a chat screen: it shows messages in a list stacked from the bottom, lets the
 * user type text or attach images and send them, and turns the send button into a buzz button
 * while the conversation is offline. showOnlineStatus sets mCanSend, which decides in onClickSend
 * whether content goes to the subclass send hooks or an event goes into a subject throttled to one
 * per 15 seconds that then calls loadMessages. Drafts live per conversation in a static map that
 * outlives the fragment. Presenters are passed to d.c.d_2 calls on save, view destruction and
 * destruction, and setupViews must run before input, sending or sounds are used.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.TimeLimit;
import com.rendanor.zeromessenger.presentation.conversation.ConversationMessagesView;
import com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitlePresenter;
import com.rendanor.zeromessenger.presentation.conversationtitle.ConversationTitleView;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presenter.online.OnlineStatusView;
import com.rendanor.zeromessenger.ui.BaseToolbarFragment;
import com.rendanor.zeromessenger.ui.conversation.imageviewer.ImageUrlKey;
import com.rendanor.zeromessenger.ui.conversation.items.ChatItem;
import com.rendanor.zeromessenger.ui.conversation.viewholders.GroupTypingStatusViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.TypingStatusViewHolder;
import com.rendanor.zeromessenger.ui.main.MainActivity;
import com.rendanor.zeromessenger.ui.util.WindowOverlays;
import com.rendanor.zeromessenger.ui.view.BurnTimerBottomSheet;
import com.rendanor.zeromessenger.ui.view.InAppNotificationView;
import com.rendanor.zeromessenger.ui.view.RecyclerViewPlus;

import app.di.InjectorHolder;

import g.a.a.b.b_2;

import h.a.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class BaseConversationFragment extends BaseToolbarFragment implements
        ImageListAdapter.ImageListListener,
        ConversationAdapter.MessageActionListener,
        a_2.d_2,
        BurnTimerBottomSheet.Listener,
        ConversationTitleView,
        ConversationMessagesView,
        OnlineStatusView,
        b_2 {

    /**
     * Set by markStateSaved during onSaveInstanceState and not reset here; reported through a().
     */
    private boolean stateSaved;

    /**
     * Obtained from d.c.d_2.a().a(this, activity) in onCreate and written into the outgoing bundle
     * on save.
     */
    private String weavedId;

    /**
     * The bundle onCreate received; null on first creation.
     */
    private Bundle weavedState;

    /**
     * Static, so drafts survive the fragment being destroyed and recreated in the same process;
     * holds trimmed text, and after a send the cleared input stores an empty string, which
     * setupViews treats as no draft.
     */
    public static Map<UUID, String> drafts = new HashMap<>();

    /**
     * False until showOnlineStatus first runs, so until then a tap on the button emits into
     * mSendSubject instead of sending.
     */
    private boolean mCanSend;

    protected Handler mHandler;

    /**
     * Set true in onImageClick; subclasses may read it.
     */
    protected boolean mOpeningImageViewer;

    /**
     * Key for drafts, time limits, notification dismissal and presenter loading; the methods here
     * assume it is non-null.
     */
    public UUID conversationId;

    protected ConversationAdapter mAdapter;

    ImageListAdapter mImageListAdapter;

    protected UserStore mUserPreferences;

    /////////////////////////////////////////////////////////////
    // region views
    /////////////////////////////////////////////////////////////

    RecyclerViewPlus mRecyclerView;

    View mMessageInputLayout;
    EditText mMessageInput;
    ImageView mSendButton;

    View mFirstTimeView;

    /**
     * Resolved by the view binding; dark blue tints an enabled send or buzz button, the disabled
     * colour an empty send button.
     */
    int mDarkBlue;
    int mDisabledColor;

    RecyclerView mImageListView;

    TypingStatusViewHolder mTypingDirect;

    GroupTypingStatusViewHolder mTypingGroup;

    TextView mOfflineConversation;


    ///////// presenters ///////////////////////////////////////////////////
    OnlineStatusPresenter mContactOnlineStatusPresenter;
    ConversationTitlePresenter mConversationTitlePresenter;
    ///////// end presenters /////////////////////////////////////////////

    // Buzz presses are rate-limited to one per 15 seconds
    private io.reactivex.disposables.CompositeDisposable mDisposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Created in setupViews; onClickSend reaches it only in offline mode.
     */
    private io.reactivex.subjects.PublishSubject<Boolean> mSendSubject;

    private SoundPool soundPool;

    retrofit2.Retrofit retrofit;

    @SuppressWarnings("unused")
    void onClickSendImage() {
        // Bound to the send-image button by the view binding; here it only asks the host activity
        // for storage permission.
        getHostActivity().requestStoragePermissions();
    }

    /**
     * Online with content: images win and carry the typed text as a caption, otherwise text goes
     * out with the conversation's stored time limit. Offline: every tap emits into mSendSubject.
     * Online with empty input and no images: nothing happens.
     */
    void onClickSend() {
        String text = mMessageInput.getText().toString().trim();
        boolean hasImage = mImageListAdapter != null && hasItems(mImageListAdapter.getImages());
        if (mCanSend && (!text.isEmpty() || hasImage)) {
            if (hasImage) {
                List<Uri> sentImages = mImageListAdapter.getImages();
                // A copy is sent so clearing the adapter's list just below does not empty the list
                // being sent.
                sendImages(new ArrayList<>(sentImages), text);
                mImageListAdapter.getImages().clear();
                mImageListAdapter.notifyDataSetChanged();
            } else {
                sendMessage(conversationId, text, mUserPreferences.getTimeLimit(conversationId.toString()));
            }
            // Then clear the text box
            mMessageInput.setText("");
            scrollToBottom();
        } else if (!mCanSend) {
            // Send a Buzz!
            mSendSubject.onNext(true);
        }
    }

    void onTimeUntilClicked() {
        // 134 is the request code onTimeLimitSelected matches to store the choice for this
        // conversation.
        BurnTimerBottomSheet dialog = d.a_2.a(134, conversationId.toString());
        dialog.show(getChildFragmentManager(), "BurnTimerBottomSheet");
    }

    @Override
    public void onTimeLimitSelected(int requestCode, TimeLimit timeLimit) {
        // Any other request code is ignored.
        switch (requestCode) {
            case 134:
                mUserPreferences.setTimeLimit(conversationId.toString(), timeLimit);
                break;
        }
    }

    /**
     * Runs after every edit of the input, including programmatic setText; recomputes the button,
     * stores the trimmed draft and then refreshes the subclass's send-enabled state.
     */
    void afterMessageInputTextChanged() {
        String text = mMessageInput.getText().toString().trim();
        boolean hasText = text.length() > 0;
        boolean hasImage = mImageListAdapter != null && hasItems(mImageListAdapter.getImages());

        if (mCanSend) {
            // Example: input "  " trims to empty, so with no images the button is disabled and
            // tinted with mDisabledColor.
            boolean enabled = hasText || hasImage;
            mSendButton.setEnabled(enabled);
            mSendButton.setImageResource(R.drawable.icon_send);
            mSendButton.setImageTintList((ColorStateList.valueOf(enabled ? mDarkBlue : mDisabledColor)));
            mImageListView.setVisibility(hasImage ? View.VISIBLE : View.GONE);

        } else {
            // offline mode - always show buzz and never show images view
            mSendButton.setImageResource(R.drawable.buzz);
            mSendButton.setEnabled(true);
            mSendButton.setImageTintList((ColorStateList.valueOf(mDarkBlue)));
            mImageListView.setVisibility(View.GONE);
        }
        drafts.put(conversationId, text);
        updateSendEnabled();
    }

    protected boolean isAtBottom() {
        return mRecyclerView.isScrolledToEnd();
    }

    protected void scrollToBottom() {
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    protected void showMessageInput() {
        mMessageInputLayout.setVisibility(View.VISIBLE);
    }

    protected abstract ConversationAdapter createAdapter();

    private void refreshRecyclerLayout() {
        // Toggle layout freezing to refresh the list
        mRecyclerView.setLayoutFrozen(true);
        mRecyclerView.setLayoutFrozen(false);
    }

    private boolean hasItems(Collection items) {
        return items != null && items.size() > 0;
    }

    protected abstract void setSendEnabled(boolean enabled);

    private void updateSendEnabled() {
        // True only while the fragment is visible to the user and the trimmed text is non-empty;
        // attached images do not count here, unlike for the button.
        setSendEnabled(isUserVisible() && mMessageInput.getText().toString().trim().length() > 0);
    }

    @Override
    protected void onKeyboardVisibilityChanged(boolean visible) {
        // Keyboard changes re-run the same visibility and text check so the subclass gets a fresh
        // value.
        updateSendEnabled();
    }

    @Override
    protected void inject() {
        InjectorHolder.getInjector().injectBaseConversationFragment(this);
    }

    @Override
    protected void refreshConversation() {
        super.refreshConversation();
        // After the base refresh, reloads the title and starts observing online status for the
        // current conversation, then shows the first-time hint if due.
        mConversationTitlePresenter.loadTitle(conversationId);
        mContactOnlineStatusPresenter.observeConversationOnline(conversationId);
        showFirstTimeView();
    }

    private void showFirstTimeView() {
        // Shown only while the first-DM flag is set and the layout has the view; the button clears
        // the flag, so the hint does not come back after dismissal.
        if (mUserPreferences.isFirstTimeDm() && mFirstTimeView != null) {
            TextView title = mFirstTimeView.findViewById(R.id.title_label);
            TextView message = mFirstTimeView.findViewById(R.id.message_label);
            TextView button = mFirstTimeView.findViewById(R.id.action_button);
            title.setText(R.string.being_live);
            message.setText(R.string.being_live_message);
            button.setText(R.string.got_it);

            mFirstTimeView.setVisibility(View.VISIBLE);
            button.setOnClickListener( v -> {
                mUserPreferences.setFirstTimeDm(false);
                mFirstTimeView.setVisibility(View.GONE);
            });
        }
    }

    @Override
    protected String getLoadingTitle() {
        return getString(R.string.loading_ellipsis);
    }

    /**
     * View has been created; prepare to receive messages
     */
    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        super.setupViews(view, savedInstanceState);

        // prepare handler
        mHandler = new Handler();

        // prepare adapter and recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps short conversations anchored at the bottom, next to the
        // input.
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // hide the message input until it is shown explicitly
        mMessageInputLayout.setVisibility(View.GONE);
        // Losing focus hides the keyboard only while this fragment is visible to the user.
        mMessageInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && isUserVisible()) {
                getHostActivity().hideKeyboard();
            }
        });

        // throttleFirst passes the first event and drops the rest for 15 seconds; taps at 0 s, 5 s
        // and 16 s call loadMessages on the main thread at 0 s and 16 s only.
        mSendSubject = io.reactivex.subjects.PublishSubject.create();
        mDisposables.add(mSendSubject
                .throttleFirst(15, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((ignored) -> {
                    loadMessages();
                })
        );

        // Pre-populate the Draft
        String savedMessage = drafts.get(conversationId);
        // Empty drafts are skipped; a restored draft puts the cursor at its end.
        if (savedMessage != null && savedMessage.length() != 0) {
            mMessageInput.setText(savedMessage);
            mMessageInput.setSelection(savedMessage.length());
        }

        // Up to 10 sounds play at once, on the ring stream so the ring volume applies.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_RING).build())
                .build();

        // Play each sound once as soon as it has loaded
        soundPool.setOnLoadCompleteListener((soundPool1, sampleId, status) ->
                playSound(soundPool, sampleId, false));
    }

    protected void loadSound(int sampleId) {
        // Needs the pool built in setupViews; the sample plays through the load listener once
        // loading finishes.
        soundPool.load(getHostActivity(), sampleId, 1);
    }

    /**
     * Volume is ring level over its maximum, e.g. 5 of 7 gives about 0.71 on both channels; loop
     * -1 repeats forever, 0 plays once, at priority 1 and normal rate.
     */
    private void playSound(final SoundPool soundPool, final int sampleId, final boolean loop) {
        AudioManager audioManager = (AudioManager) getHostActivity().getSystemService(Context.AUDIO_SERVICE);

        float streamVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_RING);
        float streamMaxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        float volume = streamVolume / streamMaxVolume;

        int loopCount;
        if (loop) {
            loopCount = -1;
        } else {
            loopCount = 0;
        }

        soundPool.play(sampleId, volume, volume, 1, loopCount, 1.0f);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The subclass type picks which in-app notification is dismissed and which offline
        // explanation is shown; other subclasses get neither.
        if (this instanceof GroupConversationFragment) {
            WindowOverlays.dismissInAppNotification(getHostActivity(), new InAppNotificationView.NotificationKey(conversationId,
                    InAppNotificationView.NotificationType.GROUP));
            mOfflineConversation.setText(R.string.admin_is_offline_messages_are_only_sent_when_admin_is_online);
        } else if (this instanceof DirectConversationFragment) {
            WindowOverlays.dismissInAppNotification(getHostActivity(), new InAppNotificationView.NotificationKey(conversationId,
                    InAppNotificationView.NotificationType.DIRECT));
            mOfflineConversation.setText(R.string.this_contact_is_offline_messages_are_only_sent_when_both_contacts_are_online);
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showConversationInHome(conversationId);
        }
    }

    @Override
    public void onStop() {
        // Called with the same conversation id on stop as on start.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showConversationInHome(conversationId);
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // mark this fragment's state as having been saved
        markStateSaved();

        d.c.d_2.a().a(outState, getWeavedId());
        d.c.d_2.a().a(outState,
                "mContactOnlineStatusPresenter",
                mContactOnlineStatusPresenter);
        d.c.d_2.a().a(outState,
                "mConversationTitlePresenter",
                mConversationTitlePresenter);

        super.onSaveInstanceState(outState);
    }

    // whether this fragment's state has been saved
    @Override
    public boolean a() {
        return stateSaved;
    }

    public void markStateSaved() {
        stateSaved = true;
    }

    public void setWeavedId(String weavedId) {
        this.weavedId = weavedId;
    }

    protected abstract void loadMessages();

    protected abstract void loadConversation(UUID conversationId);

    protected abstract void showConversation(UUID conversationId);

    @Override
    public void onReceivedMessageLongClick(UUID conversationId) {
        // Toggling the freeze refreshes the list before the subclass loads the pressed
        // conversation; onMessageLongClick does the same but shows it instead.
        refreshRecyclerLayout();
        loadConversation(conversationId);
    }

    @Override
    public void onMessageLongClick(UUID conversationId) {
        refreshRecyclerLayout();
        showConversation(conversationId);
    }

    @Override
    public String getWeavedId() {
        return weavedId;
    }

    @Override
    public Bundle getWeavedState() {
        return weavedState;
    }

    public void setWeavedState(Bundle weavedState) {
        this.weavedState = weavedState;
    }

    @Override
    public void showTitle(String title, boolean groupCall) {
        setToolbarTitle(title);
        mAdapter.setContactName(title);
    }

    @Override
    public void showMessages(List<ChatItem> messages) {
        // Position is read before the items are replaced, so the list follows new messages only if
        // the user was already at the end.
        boolean isAtBottom = mRecyclerView.isScrolledToEnd();
        mAdapter.setItems(messages);
        if (isAtBottom) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        // The state bundle and the id are stored before arguments are bound and before
        // super.onCreate runs.
        setWeavedState(state);
        setWeavedId(d.c.d_2.a().a(this, getActivity()));
        ConversationArgumentsInjector.bindArguments(this);
        super.onCreate(state);
    }

    @Override
    public void onDestroy() {
        // Presenters go to d.c.d_2 through .a here and through .b in onDestroyView, with the same
        // keys used on save.
        d.c.d_2.a().a(this,
                "mContactOnlineStatusPresenter",
                mContactOnlineStatusPresenter);
        d.c.d_2.a().a(this,
                "mConversationTitlePresenter",
                mConversationTitlePresenter);

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        d.c.d_2.a().b(this,
                "mContactOnlineStatusPresenter",
                mContactOnlineStatusPresenter);
        d.c.d_2.a().b(this,
                "mConversationTitlePresenter",
                mConversationTitlePresenter);

        // Null if setupViews never ran; releasing frees the loaded samples, and setupViews builds
        // a new pool for the next view.
        if (soundPool != null) {
            soundPool.release();
        }

        super.onDestroyView();
    }

    protected abstract void sendMessage(UUID conversationId, String text, TimeLimit timeLimit);

    protected abstract void sendMediaMessage(UUID conversationId, List<Uri> images,
                                             String text, MediaMessage.MediaType imageType,
                                             TimeLimit timeLimit);

    private void sendImages(List<Uri> images, String text) {
        // A null or empty list sends nothing.
        if (images == null || images.size() == 0) { return; }

        sendMediaMessage(conversationId, images, text, MediaMessage.MediaType.IMAGE,
                mUserPreferences.getTimeLimit(conversationId.toString()));

    }


    // Image list adapter methods
    @Override
    public void a(ArrayList<Uri> images) {
        // The image adapter is created on first use and reused afterwards; the button changes only
        // when online, since offline it stays a buzz button.
        if (mImageListAdapter == null) {
            mImageListAdapter = new ImageListAdapter(getHostActivity(), this, mImageListView, images);
        } else {
            mImageListAdapter.setImages(images);
        }
        mImageListView.setAdapter(mImageListAdapter);

        boolean hasImages = hasItems(images);
        mImageListView.setVisibility(hasImages ? View.VISIBLE : View.GONE);

        if (mCanSend) {
            mSendButton.setImageResource(R.drawable.icon_send);
            mSendButton.setEnabled(hasImages);
            mSendButton.setImageTintList((ColorStateList.valueOf(hasImages ? mDarkBlue : mDisabledColor)));
        }
    }

    @Override
    public void onImagesEmptied() {
        // Re-runs the input logic so the button reflects whether text alone remains.
        afterMessageInputTextChanged();
    }

    @Override
    public void onImageClick(View view, ImageUrlKey imageKey) {
        mOpeningImageViewer = true;
        Intent intent = d.b_2.a(getHostActivity(), imageKey);
        // Started from the activity rather than the fragment, so the result with request code 3
        // reaches the host activity's onActivityResult.
        getActivity().startActivityForResult(intent, 3);
        getActivity().overridePendingTransition(R.anim.slide_right, R.anim.none);
    }

    /////////////////////////////////////////////////////////////
    // Online status methods
    /////////////////////////////////////////////////////////////
    @Override
    public void showOnlineStatus(boolean isOnline) {
        // Stores the status that onClickSend and afterMessageInputTextChanged branch on; edit mode
        // in the adapter is on only while online.
        mCanSend = isOnline;

        mAdapter.setEditMode(isOnline);

        // Same button rules as afterMessageInputTextChanged, but without saving a draft or calling
        // updateSendEnabled.
        if (isOnline) {
            boolean hasImage = mImageListAdapter != null && hasItems(mImageListAdapter.getImages());
            boolean hasText = mMessageInput.getText().toString().trim().length() > 0;
            boolean enabled = hasText || hasImage;

            mImageListView.setVisibility((hasImage) ? View.VISIBLE : View.GONE);
            mSendButton.setEnabled(enabled);
            mSendButton.setImageResource(R.drawable.icon_send);
            mSendButton.setImageTintList((ColorStateList.valueOf(enabled ? mDarkBlue : mDisabledColor)));

        } else {
            // offline mode
            mImageListView.setVisibility(View.GONE);
            mSendButton.setImageResource(R.drawable.buzz);
            mSendButton.setEnabled(true);
            mSendButton.setImageTintList((ColorStateList.valueOf(mDarkBlue)));
        }
        // The offline banner and the toolbar icon follow the status in both branches.
        mOfflineConversation.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        setToolbarIcon(isOnline ?
                R.drawable.ic_live_live : R.drawable.ic_live_offline);
    }
}
