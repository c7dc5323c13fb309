/*
 * Dagger members injector for the host received-message sheet. It holds seven providers and copies
 * their results into the fragment's fields on each injectMembers call. Five presenter fields
 * receive what d_2.a().a returns for the fragment, a key string and the provider. The message
 * deleter and the contact remover come straight from their providers.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.rendanor.zeromessenger.presenter.online.OnlineStatusPresenter;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;
import com.rendanor.zeromessenger.presentation.push.PushNotificationPresenter;
import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.MessageDeleter;

import d.c.d_2;

public final class HostReceivedMessageBottomSheetDialogFragment_MembersInjector implements MembersInjector<HostReceivedMessageBottomSheetDialogFragment> {
  /**
   * Providers are stored as given and are read only inside injectMembers; none is asked for a
   * value at construction.
   */
  private final Provider<LastMessagePresenter> messagePresenterProvider;

  private final Provider<ContactPresenter> contactPresenterProvider;

  private final Provider<MessageDeleter> deleteMessageInteractorProvider;

  private final Provider<PushNotificationPresenter> nudgePresenterProvider;

  private final Provider<OnlineStatusPresenter> contactOnlinePresenterProvider;

  private final Provider<GroupMemberPresenter> contactActionPresenterProvider;

  private final Provider<ContactRemover> removeContactInteractorProvider;

  /**
   * Each of the seven Provider parameter types is distinct, so a provider passed in the wrong
   * position fails to compile rather than filling the wrong field.
   */
  public HostReceivedMessageBottomSheetDialogFragment_MembersInjector(Provider<LastMessagePresenter> messagePresenterProvider, Provider<ContactPresenter> contactPresenterProvider, Provider<MessageDeleter> deleteMessageInteractorProvider, Provider<PushNotificationPresenter> nudgePresenterProvider, Provider<OnlineStatusPresenter> contactOnlinePresenterProvider, Provider<GroupMemberPresenter> contactActionPresenterProvider, Provider<ContactRemover> removeContactInteractorProvider) {  
    this.messagePresenterProvider = messagePresenterProvider;
    this.contactPresenterProvider = contactPresenterProvider;
    this.deleteMessageInteractorProvider = deleteMessageInteractorProvider;
    this.nudgePresenterProvider = nudgePresenterProvider;
    this.contactOnlinePresenterProvider = contactOnlinePresenterProvider;
    this.contactActionPresenterProvider = contactActionPresenterProvider;
    this.removeContactInteractorProvider = removeContactInteractorProvider;
  }

  /**
   * Static factory that forwards all seven providers to the constructor in the same order.
   */
  public static MembersInjector<HostReceivedMessageBottomSheetDialogFragment> create(
      Provider<LastMessagePresenter> messagePresenterProvider, Provider<ContactPresenter> contactPresenterProvider, Provider<MessageDeleter> deleteMessageInteractorProvider, Provider<PushNotificationPresenter> nudgePresenterProvider, Provider<OnlineStatusPresenter> contactOnlinePresenterProvider, Provider<GroupMemberPresenter> contactActionPresenterProvider, Provider<ContactRemover> removeContactInteractorProvider) {
    return new HostReceivedMessageBottomSheetDialogFragment_MembersInjector(messagePresenterProvider, contactPresenterProvider, deleteMessageInteractorProvider, nudgePresenterProvider, contactOnlinePresenterProvider, contactActionPresenterProvider, removeContactInteractorProvider);
  }

  @Override public void injectMembers(HostReceivedMessageBottomSheetDialogFragment instance) {
    // A null target throws before any provider is consulted, so no field is ever half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The key is a literal string and is not derived from the field name. For example, the nudge
    // presenter field is keyed "mNudgeContactPresenter".
    instance.messagePresenter = d_2.a().a(instance, "mMessagePresenter" ,messagePresenterProvider);
    instance.contactPresenter = d_2.a().a(instance, "mContactPresenter" ,contactPresenterProvider);
    // The deleter bypasses the keyed call and is taken directly from its provider once per
    // injectMembers call.
    instance.deleteMessageInteractor = deleteMessageInteractorProvider.get();
    instance.nudgePresenter = d_2.a().a(instance, "mNudgeContactPresenter" ,nudgePresenterProvider);
    instance.contactOnlineStatusPresenter = d_2.a().a(instance, "mContactOnlineStatusPresenter" ,contactOnlinePresenterProvider);
    instance.contactActionPresenter = d_2.a().a(instance, "mContactActionPresenter" ,contactActionPresenterProvider);
    // This uses the same direct lookup as the deleter, and returned values are stored without
    // checks.
    instance.removeContactInteractor = removeContactInteractorProvider.get();
  }
}
