/*
 * Sets a SeeWhosReadFragment's LastMessagePresenter field. injectMembers hands the fragment, the
 * field name and the stored provider to d.c.d_2 and assigns whatever comes back. create is a
 * static shortcut for the constructor.
 */
package com.rendanor.zeromessenger.ui.seewhosread;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.rendanor.zeromessenger.presentation.lastmessage.LastMessagePresenter;

public final class SeeWhosReadFragment_MembersInjector implements MembersInjector<SeeWhosReadFragment> {

   private final Provider<LastMessagePresenter> presenterProvider;


   public SeeWhosReadFragment_MembersInjector(Provider<LastMessagePresenter> presenterProvider) {
      this.presenterProvider = presenterProvider;
   }

   public static MembersInjector<SeeWhosReadFragment> create(Provider<LastMessagePresenter> presenterProvider) {
      return new SeeWhosReadFragment_MembersInjector(presenterProvider);
   }

   @Override
   public void injectMembers(SeeWhosReadFragment fragment) {
      // A null fragment throws before d_2 is touched.
      if(fragment == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         d.c.d_2 manager = d.c.d_2.a();
         Provider<LastMessagePresenter> provider = this.presenterProvider;
         // The name "mMessagePresenter" must match the one the fragment passes to d_2 in
         // onDestroy, onDestroyView and onSaveInstanceState.
         LastMessagePresenter presenter = manager.a(fragment, "mMessagePresenter", provider);
         fragment.mMessagePresenter = presenter;
      }
   }
}
