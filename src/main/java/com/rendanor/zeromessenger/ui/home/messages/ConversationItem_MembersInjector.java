package com.rendanor.zeromessenger.ui.home.messages;

import com.rendanor.zeromessenger.data.ContactStatusStore;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationItem_MembersInjector implements MembersInjector<ConversationItem> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;
  private final Provider<ServerClock> clockProvider;
  private final Provider<ContactStore> contactRepositoryProvider;
  private final Provider<GroupStore> groupStoreProvider;
  private final Provider<ContactStatusStore> contactStatusStoreProvider;
  private final Provider<UserStore> userStoreProvider;

  public ConversationItem_MembersInjector(Provider<ConversationRepository> conversationRepositoryProvider, Provider<ServerClock> clockProvider, Provider<ContactStore> contactRepositoryProvider, Provider<GroupStore> groupStoreProvider, Provider<ContactStatusStore> contactStatusStoreProvider, Provider<UserStore> userStoreProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.clockProvider = clockProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.groupStoreProvider = groupStoreProvider;
    this.contactStatusStoreProvider = contactStatusStoreProvider;
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<ConversationItem> create(Provider<ConversationRepository> conversationRepositoryProvider, Provider<ServerClock> clockProvider, Provider<ContactStore> contactRepositoryProvider, Provider<GroupStore> groupStoreProvider, Provider<ContactStatusStore> contactStatusStoreProvider, Provider<UserStore> userStoreProvider) {
    return new ConversationItem_MembersInjector(conversationRepositoryProvider, clockProvider, contactRepositoryProvider, groupStoreProvider, contactStatusStoreProvider, userStoreProvider);
  }

  @Override
  public void injectMembers(ConversationItem instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.conversationRepository = conversationRepositoryProvider.get();
    instance.clock = clockProvider.get();
    instance.contactRepository = contactRepositoryProvider.get();
    instance.groupStore = groupStoreProvider.get();
    instance.contactStatusStore = contactStatusStoreProvider.get();
    instance.userStore = userStoreProvider.get();
  }
}
