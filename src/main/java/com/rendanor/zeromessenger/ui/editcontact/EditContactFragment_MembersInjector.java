/*
 * Dagger members injector for EditContactFragment. It assigns the presenter through the Weaver,
 * passing the fragment, the key "mPresenter" and the provider. The presenter is therefore obtained
 * under the same key the fragment uses when it retains, releases and saves that field.
 */
package com.rendanor.zeromessenger.ui.editcontact;

import dagger.MembersInjector;
import framework.weaving.Weaver;

import javax.inject.Provider;

public final class EditContactFragment_MembersInjector implements MembersInjector<EditContactFragment> {
  private final Provider<EditContactPresenter> provider;

  public EditContactFragment_MembersInjector(Provider<EditContactPresenter> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<EditContactFragment> create(Provider<EditContactPresenter> provider) {  
      return new EditContactFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(EditContactFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = Weaver.getInstance().provide(instance, "mPresenter", provider);
  }
}
