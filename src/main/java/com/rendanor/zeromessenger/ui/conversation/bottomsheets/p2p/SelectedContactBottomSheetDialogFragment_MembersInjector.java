/*
 * Dagger members injector that fills the contact sheet's three dependency fields when
 * injectMembers is called. The two presenter fields are obtained through d.c.d_2, keyed by the
 * fragment instance and the field name with the provider passed along. The contact remover comes
 * straight from its provider. The static create method only wraps the constructor.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

import com.rendanor.zeromessenger.interactor.ContactRemover;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectedContactBottomSheetDialogFragment_MembersInjector implements MembersInjector<SelectedContactBottomSheetDialogFragment> {
  private final Provider<ContactPresenter> contactPresenterProvider;
  private final Provider<ContactRemover> interactorProvider;
  private final Provider<GroupMemberPresenter> actionPresenterProvider;

  public SelectedContactBottomSheetDialogFragment_MembersInjector(
      Provider<ContactPresenter> contactPresenterProvider,
      Provider<ContactRemover> interactorProvider,
      Provider<GroupMemberPresenter> actionPresenterProvider) {
    this.contactPresenterProvider = contactPresenterProvider;
    this.interactorProvider = interactorProvider;
    this.actionPresenterProvider = actionPresenterProvider;
  }

  public static MembersInjector<SelectedContactBottomSheetDialogFragment> create(
      Provider<ContactPresenter> contactPresenterProvider,
      Provider<ContactRemover> interactorProvider,
      Provider<GroupMemberPresenter> actionPresenterProvider) {
      return new SelectedContactBottomSheetDialogFragment_MembersInjector(contactPresenterProvider, interactorProvider, actionPresenterProvider);
  }

  @Override
  public void injectMembers(SelectedContactBottomSheetDialogFragment instance) {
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
    instance.mContactActionPresenter = d.c.d_2.a().a(instance, "mContactActionPresenter", actionPresenterProvider);
  }
}
