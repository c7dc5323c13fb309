/*
 * Dagger members injector that fills one field of the guest screenshot sheet: each injectMembers
 * call takes a ConversationManager from the provider and stores it in leaveGroupInteractor.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.group;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.rendanor.zeromessenger.interactor.ConversationManager;

public final class GuestTookAScreenshotBottomSheetDialogFragment_MembersInjector implements MembersInjector<GuestTookAScreenshotBottomSheetDialogFragment> {
  private final Provider<ConversationManager> interactorProvider;

  public GuestTookAScreenshotBottomSheetDialogFragment_MembersInjector(Provider<ConversationManager> interactorProvider) {  
    this.interactorProvider = interactorProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<GuestTookAScreenshotBottomSheetDialogFragment> create(
      Provider<ConversationManager> interactorProvider) {
    return new GuestTookAScreenshotBottomSheetDialogFragment_MembersInjector(interactorProvider);
  }

  @Override public void injectMembers(GuestTookAScreenshotBottomSheetDialogFragment instance) {
    // A null target fails fast with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.leaveGroupInteractor = interactorProvider.get();
  }
}
