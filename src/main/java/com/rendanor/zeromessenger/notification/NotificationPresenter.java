package com.rendanor.zeromessenger.notification;

import android.content.Context;

import c.b.f.f.j_2;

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

import java.util.UUID;

public class NotificationPresenter extends d.c.a_2<NotificationView> {

  public enum NotificationType {
    TEXT, IMAGE, AUDIO, SCREENSHOT, BUZZ
  }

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

  protected i.a.w.a_2 subscriptions;

  public NotificationPresenter(ConversationRepository dataRepository, ContactStore contactRepository) {
    this.dataRepository = dataRepository;
    this.contactRepository = contactRepository;

    subscriptions = new i.a.w.a_2();
  }

  public void subscribeToMessages(final Context context) {
    subscriptions.c(dataRepository.observeUpdates()
                                  .a(Message.class)
                                  .b(message -> {
                                    Message.State state = message.getState();
                                    if (state == Message.State.Received && message instanceof GroupTextMessageImpl) {
                                      GroupTextMessageImpl tMessage = (GroupTextMessageImpl) message;
                                      return i.a.j_2.a(i.a.j_2.d(message), dataRepository.observeConversation(tMessage.getConversationUuid())
                                                                                 .a(GroupConversation.class)
                                                                                 .b(conversation -> {
                                                                                   NotificationKey key = new NotificationKey(
                                                                                       message.getConversationUuid(), InAppNotificationView.ConversationType.GROUP);
                                                                                   return i.a.j_2.d(new NotificationContent(conversation.getGroupName(), NotificationType.TEXT, key));
                                                                                 }), j_2::a);
                                    }

                                    if (state == Message.State.Received && message instanceof DirectTextMessageImpl) {
                                      DirectTextMessageImpl tMessage = (DirectTextMessageImpl) message;
                                      return i.a.j_2.a(i.a.j_2.d(message),
                                                                         contactRepository.observeContact(tMessage.getSenderUuid())
                                                                                          .b(s -> i.a.j_2.d(new NotificationContent(s
                                                                                              .getName(), NotificationType.TEXT, new NotificationKey(message
                                                                                                                                        .getConversationUuid(), InAppNotificationView.ConversationType.DIRECT)))),
                                                                         j_2::a);
                                    }

                                    if (state == Message.State.Received && message instanceof DirectBuzzMessageImpl) {
                                      DirectBuzzMessageImpl tMessage = (DirectBuzzMessageImpl) message;
                                      return i.a.j_2.a(i.a.j_2.d(message),
                                                                         contactRepository.observeContact(tMessage.getSenderUuid())
                                                                                          .b(s -> i.a.j_2.d(new NotificationContent(s
                                                                                              .getName(), NotificationType.BUZZ, new NotificationKey(message
                                                                                                                                        .getConversationUuid(), InAppNotificationView.ConversationType.DIRECT)))),
                                                                         j_2::a);
                                    }

                                    if (state == Message.State.Received && message instanceof DirectMediaMessageImpl) {
                                      DirectMediaMessageImpl tMessage = (DirectMediaMessageImpl) message;
                                      return i.a.j_2.a(i.a.j_2.d(message),
                                                                         contactRepository.observeContact(tMessage.getSenderUuid())
                                                                                          .b(s -> i.a.j_2.d(new NotificationContent(s
                                                                                              .getName(), tMessage
                                                                                              .getMediaType() == MediaMessage.MediaType.IMAGE ? NotificationType.IMAGE : NotificationType.AUDIO, new NotificationKey(message
                                                                                              .getConversationUuid(), InAppNotificationView.ConversationType.DIRECT)))),
                                                                         j_2::a);
                                    }


                                    if (state == Message.State.Received && message instanceof DirectScreenshotMessageImpl) {
                                      DirectScreenshotMessageImpl smMessage = (DirectScreenshotMessageImpl) message;
                                      return i.a.j_2.a(i.a.j_2.d(message),
                                                                         contactRepository.observeContact(smMessage.getSenderUuid())
                                                                                          .b(s -> i.a.j_2.d(new NotificationContent(s
                                                                                              .getName(), NotificationType.SCREENSHOT, new NotificationKey(message
                                                                                                                                              .getConversationUuid(), InAppNotificationView.ConversationType.DIRECT)))),
                                                                         j_2::a);
                                    }

                                    return i.a.j_2.d(j_2.a(message, new NotificationContent()));
                                  })
                                  .a(i.a.v.b.a_2.a())
                                  .a(pair -> {
                                        if (c() != null && pair.a != null && !pair.a.getConversationUuid()
                                                                                    .equals(c().getCurrentConversationUuid())) {
                                          if (pair.b != null && pair.b.text != null) {
                                            String payload;

                                            if (pair.b.type == NotificationType.IMAGE) {
                                              payload = pair.b.text + " sent you an image";
                                            } else if (pair.b.type == NotificationType.AUDIO) {
                                              payload = pair.b.text + " sent you an audio clip";
                                            } else if (pair.b.type == NotificationType.SCREENSHOT) {
                                              payload = pair.b.text + " took a screenshot";
                                            } else if (pair.b.type == NotificationType.BUZZ) {
                                              payload = pair.b.text + " buzzed you";
                                            } else {
                                              payload = pair.b.text + " sent you a message";
                                            }

                                            // Only show the overlay when the view did not handle the notification itself
                                            NotificationView view = c();
                                            if (view != null && !view.consumeNotification(payload, pair.b.target)) {
                                              WindowOverlays.showInAppNotification(context, payload, pair.b.target, v -> {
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
    subscriptions.b();
  }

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
