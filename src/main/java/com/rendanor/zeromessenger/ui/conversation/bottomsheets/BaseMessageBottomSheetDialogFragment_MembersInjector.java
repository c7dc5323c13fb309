/*
 * Dagger members injector that fills the fragment's presenter and deleter fields from two
 * Providers, which it keeps from construction.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets;

import com.rendanor.zeromessenger.interactor.MessageDeleter;
import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;

import d.c.d_2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseMessageBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseMessageBottomSheetDialogFragment> {
	private final Provider<LastMessagePresenter> presenterProvider;
	private final Provider<MessageDeleter> deleteMessageInteractorProvider;

	public BaseMessageBottomSheetDialogFragment_MembersInjector(
			Provider<LastMessagePresenter> presenterProvider,
			Provider<MessageDeleter> deleteMessageInteractorProvider) {  
		this.presenterProvider = presenterProvider;
		this.deleteMessageInteractorProvider = deleteMessageInteractorProvider;
	}

  public static MembersInjector<BaseMessageBottomSheetDialogFragment> create(Provider<LastMessagePresenter> presenterProvider, Provider<MessageDeleter> deleteMessageInteractorProvider) { 
	  return new BaseMessageBottomSheetDialogFragment_MembersInjector(presenterProvider, deleteMessageInteractorProvider); 
  }

  @Override
  public void injectMembers(BaseMessageBottomSheetDialogFragment instance) {
	  // A null target is rejected before either field is written.
	  if (instance == null) {
		  throw new NullPointerException("Cannot inject members into a null reference");
	  }
	    // The presenter is not read from its Provider directly. The instance, the key
	    // "mMessagePresenter" and the Provider go to d_2.a().a, and the result is stored. The
	    // fragment uses the same key when it saves state and when it is destroyed.
	    instance.messagePresenter = d_2.a().a(instance, "mMessagePresenter", this.presenterProvider);	
	    // The deleter comes from a plain get() on each injection.
	    instance.deleteMessageInteractor = this.deleteMessageInteractorProvider.get();  
  }
}
