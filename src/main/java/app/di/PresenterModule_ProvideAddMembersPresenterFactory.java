/*
 * Forwards an ActivityModule, a ConversationRepository provider and a GroupInviteSender provider,
 * in that order, to GroupPresenterFactory2.create and returns its Factory<GroupCreationPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.group.GroupInviteSender;
import com.rendanor.zeromessenger.presenter.group.GroupCreationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// GroupPresenterFactory2 under the name DaggerAppComponent calls
public final class PresenterModule_ProvideAddMembersPresenterFactory {
  /**
   * Private, so only the static create is ever called.
   */
  private PresenterModule_ProvideAddMembersPresenterFactory() {
  }

  public static Factory<GroupCreationPresenter> create(ActivityModule module, Provider<ConversationRepository> userStore, Provider<GroupInviteSender> groupChatInteractor) {
    return GroupPresenterFactory2.create(module, userStore, groupChatInteractor);
  }
}
