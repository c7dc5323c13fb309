package com.rendanor.zeromessenger.ui.home.messages;

import com.rendanor.zeromessenger.GhostApplication;
import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.ui.view.conversationstatus.ConversationStatusInfo;

import app.di.InjectorHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collection;
import java.util.UUID;

/**
 * What one row of the conversation list shows, kept up to date: the title (the contact's name or
 * the group's), whether the other side is online, and the status of the last message (its state,
 * its time, and "flagged" while someone types). Unread rows show an indicator until opened.
 */
public class ConversationItem {

    public interface ConversationUpdateListener {
        void onConversationUpdated(UUID conversationUuid, boolean itemOrderChanged);
    }

    /** No message in the conversation yet. */
    public static final int STATUS_NONE = -1;
    /** The last message is a sent one the other side has read. */
    public static final int STATUS_READ = -2;

    ConversationRepository conversationRepository;
    ServerClock clock;
    ContactStore contactRepository;
    GroupStore groupStore;
    ContactStatusStore contactStatusStore;
    UserStore userStore;

    final CompositeDisposable subscriptions = new CompositeDisposable();

    public final Conversation conversation;
    public String title;
    public boolean online;
    public ConversationStatusInfo status;
    private boolean indicatorVisible;
    private ConversationItemListener itemListener;

    /** The cell showing this item. */
    public interface ConversationItemListener {
        void onItemChanged(ConversationItem item);
    }

    public ConversationItem(GhostApplication application, Conversation conversation, ConversationUpdateListener listener) {
        this.conversation = conversation;
        InjectorHolder.getInjector().injectMessagesPresenter(this);

        UUID conversationUuid = conversation.getConversationUuid();
        Observable<String> titles;
        Observable<Boolean> onlines;
        Observable<Integer> typingCounts;
        if (conversation instanceof DirectConversation) {
            UUID contactUuid = ((DirectConversation) conversation).getOtherContactUuid();
            titles = contactRepository.observeContact(contactUuid).map(Contact::getName);
            onlines = contactStatusStore.observeOnline(contactUuid);
            typingCounts = contactStatusStore.observeTyping(contactUuid).map(typing -> typing ? 1 : 0);
        } else {
            GroupConversation group = (GroupConversation) conversation;
            titles = conversationRepository.observeGroupConversation(conversationUuid).map(GroupConversation::getGroupName);
            onlines = group.getMyGroupContactId() == 0 ? Observable.just(true) : contactStatusStore.observeOnline(group.getHostContactUuid());
            typingCounts = groupStore.observeTypingCount(conversationUuid);
        }

        subscriptions.add(titles.observeOn(AndroidSchedulers.mainThread()).subscribe(title -> {
            this.title = title;
            changed();
        }, throwable -> p.a.a_2.a(throwable, "Conversation<%s> title", conversationUuid)));

        subscriptions.add(onlines.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(online -> {
            this.online = online;
            changed();
        }, throwable -> p.a.a_2.a(throwable, "Conversation<%s> online status", conversationUuid)));

        subscriptions.add(Observable.combineLatest(typingCounts, conversationRepository.observeMessages(conversationUuid).map(this::statusOf),
                (typingCount, status) -> (ConversationStatusInfo) StatusUpdateFunction.INSTANCE.apply(typingCount, status))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    ConversationStatusInfo previous = this.status;
                    this.status = (ConversationStatusInfo) status;
                    if (previous != null && this.status.timestampMillis > previous.timestampMillis) {
                        indicatorVisible = true;
                    }
                    changed();
                    listener.onConversationUpdated(conversationUuid, previous == null || previous.timestampMillis != this.status.timestampMillis);
                }, throwable -> p.a.a_2.a(throwable, "Conversation<%s> status", conversationUuid)));
    }

    private ConversationStatusInfo statusOf(Collection<Message> messages) {
        Message last = null;
        boolean unread = false;
        for (Message message : messages) {
            if (last == null || message.getSentTime() >= last.getSentTime()) {
                last = message;
            }
            if (message.getState() == Message.State.Received && !message.isRead()) {
                unread = true;
            }
        }
        if (last == null) {
            return new ConversationStatusInfo(STATUS_NONE, 0, false);
        }
        indicatorVisible = unread;
        int statusCode = last.getState() == Message.State.Sent && last.isRead() ? STATUS_READ : last.getState().ordinal();
        return new ConversationStatusInfo(statusCode, last.getSentTime(), false);
    }

    /** A conversation where someone types is flagged. */
    static void applyTypingCount(Integer typingCount, ConversationStatusInfo status) {
        status.flagged = typingCount != null && typingCount > 0;
    }

    public boolean isIndicatorVisible() {
        return indicatorVisible;
    }

    public void setIndicatorVisible(boolean indicatorVisible) {
        this.indicatorVisible = indicatorVisible;
        changed();
    }

    public void setItemListener(ConversationItemListener itemListener) {
        this.itemListener = itemListener;
    }

    private void changed() {
        if (itemListener != null) {
            itemListener.onItemChanged(this);
        }
    }
}
