/*
 * Returns the Factory for GroupInvitationAcceptPresenter that ChannelPresenterFactory.create
 * builds from an ActivityModule, a ConversationRepository provider and a GroupJoinHandler
 * provider.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;
import com.rendanor.zeromessenger.presentation.groupinvite.GroupInvitationAcceptPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// ChannelPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvidePendingGroupPresenterFactory {
  private PresenterModule_ProvidePendingGroupPresenterFactory() {
  }

  /**
   * userStore is the ConversationRepository provider and groupInteractor the GroupJoinHandler one.
   * They are passed in that order and neither is read.
   */
  public static Factory<GroupInvitationAcceptPresenter> create(ActivityModule module, Provider<ConversationRepository> userStore, Provider<GroupJoinHandler> groupInteractor) {
    return ChannelPresenterFactory.create(module, userStore, groupInteractor);
  }
}
