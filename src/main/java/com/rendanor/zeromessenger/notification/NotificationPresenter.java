/*
 * Turns repository updates into in-app notification banners. Each Message is matched on Received
 * state and concrete type: group text resolves the group name, while direct text, buzz, media and
 * screenshot messages resolve the sender's contact name. Each result is paired with the message.
 * On the main thread the pair becomes a sentence, is offered to the view's consumeNotification,
 * and is shown as an overlay only when the view declines it. Messages for the conversation the
 * view reports as open are skipped. The call overlay is handled by a separate method.
 */
package com.rendanor.zeromessenger.notification;

import android.content.Context;

import android.support.v4.util.Pair;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.DirectBuzzMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectMediaMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectScreenshotMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectTextMessageImpl;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupTextMessageImpl;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.ui.BaseCallActivity;
import com.rendanor.zeromessenger.ui.util.WindowOverlays;
import com.rendanor.zeromessenger.ui.view.InAppNotificationView;
import com.rendanor.zeromessenger.ui.view.InAppNotificationView.NotificationKey;
import com.rendanor.zeromessenger.ui.view.CallOverlayBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;

public class NotificationPresenter extends d.c.a_2<NotificationView> {

  /**
   * Chooses the phrase appended to the name in the subscriber. TEXT shares the fallback branch
   * with any unmatched type.
   */
  public enum NotificationType {
    TEXT, IMAGE, AUDIO, SCREENSHOT, BUZZ
  }

  /**
   * Carries lookup results to the subscriber. text is the group or sender name, not the message
   * body. The no-argument form leaves every field null, and the subscriber treats a null text as
   * nothing to show.
   */
  class NotificationContent {
    NotificationContent() {
    }

    NotificationContent(String text, NotificationType type, NotificationKey target) {
      this.text = text;
      this.type = type;
      this.target = target;
    }

    public String text;
    public NotificationType type;
    public NotificationKey target;
  }

  private final ConversationRepository dataRepository;
  private final ContactStore contactRepository;

  /**
   * clear() in b() disposes the held subscriptions but keeps the container usable, so
   * subscribeToMessages can be called again afterwards.
   */
  protected CompositeDisposable subscriptions;

  public NotificationPresenter(ConversationRepository dataRepository, ContactStore contactRepository) {
    this.dataRepository = dataRepository;
    this.contactRepository = contactRepository;

    subscriptions = new CompositeDisposable();
  }

  /**
   * The context is kept by the subscription for creating overlays until b() clears it. Each call
   * adds another independent subscription.
   */
  public void subscribeToMessages(final Context context) {
    subscriptions.add(dataRepository.observeUpdates()
                                  .ofType(Message.class)
                                  .flatMap(message -> {
                                    Message.State state = message.getState();
                                    // Every branch requires the Received state; any other state,
                                    // or an unmatched type, falls through to the empty content.
                                    if (state == Message.State.Received && message instanceof GroupTextMessageImpl) {
                                      GroupTextMessageImpl tMessage = (GroupTextMessageImpl) message;
                                      // Zipping with just(message) caps the branch at one pair,
                                      // built from the first matching conversation emission. If
                                      // the conversation is not a GroupConversation, ofType drops
                                      // it and no banner appears. The key uses the message's
                                      // conversation UUID with the GROUP type.
                                      return Observable.zip(Observable.just(message), dataRepository.observeConversation(tMessage.getConversationUuid())
                                                                                 .ofType(GroupConversation.class)
                                                                                 .flatMap(conversation -> {
                                                                                   NotificationKey key = new NotificationKey(
                                                                                       message.getConversationUuid(), InAppNotificationView.NotificationType.GROUP);
                                                                                   return Observable.just(new NotificationContent(conversation.getGroupName(), NotificationType.TEXT, key));
                                                                                 }), Pair::create);
                                    }

                                    // Direct branches label the banner with the sender's contact
                                    // name and key it with the DIRECT type. Zip again limits each
                                    // branch to the first contact emission.
                                    if (state == Message.State.Received && message instanceof DirectTextMessageImpl) {
                                      DirectTextMessageImpl tMessage = (DirectTextMessageImpl) message;
                                      return Observable.zip(Observable.just(message),
                                                                         contactRepository.observeContact(tMessage.getSenderUuid())
                                                                                          .flatMap(s -> Observable.just(new NotificationContent(s
                                                                                              .getName(), NotificationType.TEXT, new NotificationKey(message
                                                                                                                                        .getConversationUuid(), InAppNotificationView.NotificationType.DIRECT)))),
                                                                         Pair::create);
                                    }

                                    // Same lookup as direct text, but tagged BUZZ so the
                                    // subscriber uses the buzz phrase.
                                    if (state == Message.State.Received && message instanceof DirectBuzzMessageImpl) {
                                      DirectBuzzMessageImpl tMessage = (DirectBuzzMessageImpl) message;
                                      return Observable.zip(Observable.just(message),
                                                                         contactRepository.observeContact(tMessage.getSenderUuid())
                                                                                          .flatMap(s -> Observable.just(new NotificationContent(s
                                                                                              .getName(), NotificationType.BUZZ, new NotificationKey(message
                                                                                                                                        .getConversationUuid(), InAppNotificationView.NotificationType.DIRECT)))),
                                                                         Pair::create);
                                    }

                                    // Only MediaType.IMAGE maps to IMAGE; every other media type
                                    // is reported as AUDIO.
                                    if (state == Message.State.Received && message instanceof DirectMediaMessageImpl) {
                                      DirectMediaMessageImpl tMessage = (DirectMediaMessageImpl) message;
                                      return Observable.zip(Observable.just(message),
                                                                         contactRepository.observeContact(tMessage.getSenderUuid())
                                                                                          .flatMap(s -> Observable.just(new NotificationContent(s
                                                                                              .getName(), tMessage
                                                                                              .getMediaType() == MediaMessage.MediaType.IMAGE ? NotificationType.IMAGE : NotificationType.AUDIO, new NotificationKey(message
                                                                                              .getConversationUuid(), InAppNotificationView.NotificationType.DIRECT)))),
                                                                         Pair::create);
                                    }


                                    // Screenshot messages reuse the sender lookup and are tagged
                                    // SCREENSHOT.
                                    if (state == Message.State.Received && message instanceof DirectScreenshotMessageImpl) {
                                      DirectScreenshotMessageImpl smMessage = (DirectScreenshotMessageImpl) message;
                                      return Observable.zip(Observable.just(message),
                                                                         contactRepository.observeContact(smMessage.getSenderUuid())
                                                                                          .flatMap(s -> Observable.just(new NotificationContent(s
                                                                                              .getName(), NotificationType.SCREENSHOT, new NotificationKey(message
                                                                                                                                              .getConversationUuid(), InAppNotificationView.NotificationType.DIRECT)))),
                                                                         Pair::create);
                                    }

                                    // The message is still paired here so the subscriber's checks
                                    // run, but the null text stops it before any banner is built.
                                    return Observable.just(Pair.create(message, new NotificationContent()));
                                  })
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(pair -> {
                                        // A message from the conversation the view reports as
                                        // current is skipped. If getCurrentConversationUuid
                                        // returns null, equals is false and every message
                                        // proceeds.
                                        if (c() != null && pair.first != null && !pair.first.getConversationUuid()
                                                                                    .equals(c().getCurrentConversationUuid())) {
                                          // A null text comes from the fallback content or from a
                                          // name lookup that returned no name.
                                          if (pair.second != null && pair.second.text != null) {
                                            String payload;

                                            // For example, content with text T and type IMAGE
                                            // gives "T sent you an image", and TEXT, or any other
                                            // type, gives "T sent you a message".
                                            if (pair.second.type == NotificationType.IMAGE) {
                                              payload = pair.second.text + " sent you an image";
                                            } else if (pair.second.type == NotificationType.AUDIO) {
                                              payload = pair.second.text + " sent you an audio clip";
                                            } else if (pair.second.type == NotificationType.SCREENSHOT) {
                                              payload = pair.second.text + " took a screenshot";
                                            } else if (pair.second.type == NotificationType.BUZZ) {
                                              payload = pair.second.text + " buzzed you";
                                            } else {
                                              payload = pair.second.text + " sent you a message";
                                            }

                                            // Only show the overlay when the view did not handle the notification itself
                                            NotificationView view = c();
                                            // The view is read again and asked first; a true
                                            // return means it displayed the notification itself,
                                            // so no overlay is created.
                                            if (view != null && !view.consumeNotification(payload, pair.second.target)) {
                                              // The click handler reads c() at click time, since
                                              // the view may have changed since the banner was
                                              // built. The cast assumes the clicked view's tag
                                              // holds a NotificationKey.
                                              WindowOverlays.showInAppNotification(context, payload, pair.second.target, v -> {
                                                NotificationView inAppView = c();
                                                if (inAppView != null) {
                                                  inAppView.openConversation((NotificationKey) v.getTag());
                                                }
                                              });
                                            }
                                          }
                                        }
                                      },
                                      throwable -> p.a.a_2.a(throwable, "Error getting conversation!")));
  }

  @Override
  public void b() {
    super.b();
    subscriptions.clear();
  }

  /**
   * Shows the call overlay. A click hides it first, then reads the contact UUID and direction from
   * the clicked view's parent, which is cast to CallOverlayBar. When the view has no parent, the
   * call screen is not opened.
   */
  public void showInAppNotification(BaseCallActivity activity, UUID contactUuid, String contactName, boolean buzzing, boolean incoming, long callId) {
    WindowOverlays.showCallOverlay(activity, contactUuid, contactName, buzzing, incoming, callId, v -> {
      WindowOverlays.hideCallOverlay(activity);

      CallOverlayBar parent = (CallOverlayBar) v.getParent();
      if (parent != null) {
        activity.showCall(parent.getContactUuid(), parent.isIncoming());
      }
    });
  }
}
