/*
 * Dagger members injector for the host screenshot sheet, with three providers. The two presenters
 * are assigned from d_2.a().a given the fragment, a key and the provider. The contact remover
 * comes directly from its provider.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;
import com.rendanor.zeromessenger.presenter.group2.GroupMemberPresenter;
import com.rendanor.zeromessenger.interactor.ContactRemover;

import d.c.d_2;

public final class HostTookAScreenshotBottomSheetDialogFragment_MembersInjector implements MembersInjector<HostTookAScreenshotBottomSheetDialogFragment> {
  private final Provider<ContactPresenter> contactPresenterProvider;

  private final Provider<GroupMemberPresenter> contactActionPresenterProvider;

  private final Provider<ContactRemover> removeContactInteractorProvider;

  /**
   * The constructor only stores the providers; nothing is requested until injectMembers runs.
   */
  public HostTookAScreenshotBottomSheetDialogFragment_MembersInjector(Provider<ContactPresenter> contactPresenterProvider, Provider<GroupMemberPresenter> contactActionPresenterProvider, Provider<ContactRemover> removeContactInteractorProvider) {  
    this.contactPresenterProvider = contactPresenterProvider;
    this.contactActionPresenterProvider = contactActionPresenterProvider;
    this.removeContactInteractorProvider = removeContactInteractorProvider;
  }

  public static MembersInjector<HostTookAScreenshotBottomSheetDialogFragment> create(Provider<ContactPresenter> contactPresenterProvider, Provider<GroupMemberPresenter> contactActionPresenterProvider, Provider<ContactRemover> removeContactInteractorProvider) {
    return new HostTookAScreenshotBottomSheetDialogFragment_MembersInjector(contactPresenterProvider, contactActionPresenterProvider, removeContactInteractorProvider);
  }

  @Override public void injectMembers(HostTookAScreenshotBottomSheetDialogFragment instance) {
    // A null target fails with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // "mContactPresenter" and "mContactActionPresenter" are the same strings the fragment passes
    // in onSaveInstanceState, onDestroy and onDestroyView.
    instance.contactPresenter = d_2.a().a(instance, "mContactPresenter" ,contactPresenterProvider);
    instance.contactActionPresenter = d_2.a().a(instance, "mContactActionPresenter" ,contactActionPresenterProvider);
    // The remover is taken straight from the provider on each injection, with no key involved.
    instance.removeContactInteractor = removeContactInteractorProvider.get();
  }
}
