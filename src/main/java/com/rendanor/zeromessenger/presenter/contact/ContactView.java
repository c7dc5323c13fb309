/*
 * View side of contact loading: show a contact, or hide the loading state.
 */
package com.rendanor.zeromessenger.presenter.contact;

import com.rendanor.zeromessenger.data.model.Contact;

import d.c.c_2;

public interface ContactView extends c_2 {

  void showContact(Contact contact);

  void hideLoading();
  
}
