/*
 * Presenter for the main screen. It writes the subscription flag to the user store, turns off
 * passcodes through the passcode settings, and looks up a group conversation by UUID so the
 * attached view can show that group's name. It reaches the view only through getView() from the
 * Presenter base class.
 */
package com.rendanor.zeromessenger.ui.main;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.ContactPinger;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ContactStatusInteractor;
import com.rendanor.zeromessenger.interactor.ControlMessageQueue;
import com.rendanor.zeromessenger.interactor.ControlNotificationHandler;
import com.rendanor.zeromessenger.interactor.MessageReceiver;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;
import com.rendanor.zeromessenger.interactor.PushTokenSender;
import com.rendanor.zeromessenger.interactor.group.GroupOnlineStatusSender;
import com.rendanor.zeromessenger.interactor.group.GroupTypingStatusSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;

import core.mvp.Presenter;

import timber.log.Timber;

import java.util.UUID;

public class MainPresenter extends Presenter<MainView> {
  /**
   * User store that receives the subscription flag; its name suggests preferences.
   */
  private final UserStore preferences;
  private final ConversationRepository conversationRepository;
  private final PasscodeSettings passcodeSettings;

  public MainPresenter(ConnectionManager connectionManager, ContactStore contactStore,
      ContactRemover contactRemover, MessageReceiver messageReceiver,
      ControlNotificationHandler controlNotificationHandler, ContactStatusInteractor contactStatusInteractor,
      ContactPinger contactPinger, NetworkStateMonitor networkStateMonitor,
      PushTokenSender pushTokenSender, ControlMessageQueue controlMessageQueue,
      GroupTypingStatusSender groupTypingStatusSender, GroupOnlineStatusSender groupOnlineStatusSender,
      UserStore preferences, ConversationRepository conversationRepository, PasscodeSettings passcodeSettings) {
    this.preferences = preferences;
    this.conversationRepository = conversationRepository;
    this.passcodeSettings = passcodeSettings;
  }

  /**
   * Passes the flag straight to the user store, and the presenter keeps no copy of it.
   */
  public void setSubscribed(boolean subscribed) {
    preferences.setActiveSubscription(subscribed);
  }

  /**
   * Disables passcodes through the settings object; this method does not update the view.
   */
  public void turnOffCodes() {
    passcodeSettings.disable();
  }

  /**
   * Loads the group conversation for the given UUID and passes its group name to the view's
   * showGroupAccepted.
   */
  public void showGroupAcceptance(UUID uuid) {
    try {
      GroupConversation conversation = conversationRepository.getGroupConversation(uuid);
      getView().showGroupAccepted(conversation.getGroupName());
    } catch (Exception e) {
      Timber.e(e, "Error while gettings and showing group conversation acceptance");
    }
  }
}
