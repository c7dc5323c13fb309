/*
 * Forwards an ActivityModule and providers for ContactStore, ConversationRepository and
 * GroupLeaveHandler, in that order, to GroupViewPresenterFactory.create and returns its
 * Factory<GroupMemberPresenter>.
 */
package app.di;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.group.GroupLeaveHandler;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;

// GroupViewPresenterFactory under the name DaggerAppComponent calls
public final class PresenterModule_ProvideContactActionsPresenterFactory {
  /**
   * Private, so callers use only the static create.
   */
  private PresenterModule_ProvideContactActionsPresenterFactory() {
  }

  /**
   * Factory and Provider are fully qualified because they are not imported in this file.
   */
  public static dagger.internal.Factory<GroupMemberPresenter> create(ActivityModule module, javax.inject.Provider<ContactStore> userRepository, javax.inject.Provider<ConversationRepository> accountStore, javax.inject.Provider<GroupLeaveHandler> groupInteractor) {
    return GroupViewPresenterFactory.create(module, userRepository, accountStore, groupInteractor);
  }
}
