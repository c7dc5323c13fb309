/*
 * Dagger members injector that fills the screenshot sheet's four dependency fields when
 * injectMembers is called. The two presenter fields are obtained through d.c.d_2, keyed by the
 * fragment instance and the field name with the provider passed along. The contact remover and the
 * conversation manager come straight from their providers. The static create method only wraps the
 * constructor.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TookAScreenshotBottomSheetDialogFragment_MembersInjector implements MembersInjector<TookAScreenshotBottomSheetDialogFragment> {
  private final Provider<ContactPresenter> contactPresenterProvider;
  private final Provider<ContactRemover> interactorProvider;
  private final Provider<ConversationManager> burnChatInteractorProvider;
  private final Provider<GroupMemberPresenter> actionPresenterProvider;

  public TookAScreenshotBottomSheetDialogFragment_MembersInjector(
      Provider<ContactPresenter> contactPresenterProvider,
      Provider<ContactRemover> interactorProvider,
      Provider<ConversationManager> burnChatInteractorProvider,
      Provider<GroupMemberPresenter> actionPresenterProvider) {
    this.contactPresenterProvider = contactPresenterProvider;
    this.interactorProvider = interactorProvider;
    this.burnChatInteractorProvider = burnChatInteractorProvider;
    this.actionPresenterProvider = actionPresenterProvider;
  }

  public static MembersInjector<TookAScreenshotBottomSheetDialogFragment> create(
      Provider<ContactPresenter> contactPresenterProvider,
      Provider<ContactRemover> interactorProvider,
      Provider<ConversationManager> burnChatInteractorProvider,
      Provider<GroupMemberPresenter> actionPresenterProvider) {
      return new TookAScreenshotBottomSheetDialogFragment_MembersInjector(contactPresenterProvider, interactorProvider, burnChatInteractorProvider, actionPresenterProvider);
  }

  @Override
  public void injectMembers(TookAScreenshotBottomSheetDialogFragment instance) {
    // A null instance fails immediately, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These field-name strings must match the ones the fragment passes in onSaveInstanceState,
    // onDestroyView and onDestroy.
    instance.mContactPresenter = d.c.d_2.a().a(instance, "mContactPresenter", contactPresenterProvider);
    // Calls get() on every injection, so whether the remover is shared depends on the provider's
    // scope.
    instance.contactInteractor = interactorProvider.get();
    // Obtained the same way as the remover. The burn-chat action depends on this field being set
    // before any click.
    instance.burnChatInteractor = burnChatInteractorProvider.get();
    instance.mContactActionPresenter = d.c.d_2.a().a(instance, "mContactActionPresenter", actionPresenterProvider);
  }
}
