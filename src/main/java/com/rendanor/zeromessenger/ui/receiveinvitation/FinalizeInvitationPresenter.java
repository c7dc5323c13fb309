/*
 * Accepts a received invitation for a FinalizeInvitationView. acceptInvitation subscribes to
 * InviteAcceptor.sendInviteAcceptance, delivers results on the Android main thread, and maps the
 * outcome to exactly one view call. Every view call is guarded by c() != null, so a result that
 * arrives while c() returns null is only logged. The Disposable is kept so that b() can dispose it
 * before super.b() runs.
 */
package com.rendanor.zeromessenger.ui.receiveinvitation;

import com.rendanor.zeromessenger.data.ContactDataSourceImpl;
import com.rendanor.zeromessenger.data.InvitationRepository;
import com.rendanor.zeromessenger.data.model.ReceivedInvitation;
import com.rendanor.zeromessenger.interactor.invites.InviteAcceptor;
import com.rendanor.zeromessenger.interactor.invites.UniqueNicknameVerifier;

import d.c.a_2;

import io.reactivex.disposables.Disposable;

import p.a.Timber;

public class FinalizeInvitationPresenter extends a_2<FinalizeInvitationView> {
  private final InviteAcceptor inviteAcceptor;
  private Disposable subscription;

  public FinalizeInvitationPresenter(InvitationRepository invitationRepository, InviteAcceptor
      inviteAcceptor) {
    this.inviteAcceptor = inviteAcceptor;
  }

  /**
   * Errors map three ways: ContactAlreadyExistsException shows the existing contact's name,
   * DuplicateNameException repeats the requested name, and any other throwable shows the generic
   * failure.
   */
  public void acceptInvitation(ReceivedInvitation invitation, String name) {
    subscription = inviteAcceptor.sendInviteAcceptance(name, invitation)
                                 .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                 .doOnSubscribe(disposable -> {
                                   if (c() != null) c().showLoading();
                                 })
                                 .subscribe(finalizedContact -> {
                                   Timber.a("Finalized contact: %s", finalizedContact.getName());
                                   if (c() != null)
                                     c().onInvitationAccepted();
                                 }, throwable -> {
                                   if (throwable instanceof ContactDataSourceImpl.ContactAlreadyExistsException) {
                                     Timber.b(throwable, "Accepted an invite from an already existing contact...");
                                     if (c() != null)
                                       c().showAlreadyConnected(((ContactDataSourceImpl.ContactAlreadyExistsException) throwable).getContact().getName());
                                   } else if (throwable instanceof UniqueNicknameVerifier.DuplicateNameException) {
                                     Timber.b(throwable, "Contact nickname already taken...");
                                     if (c() != null)
                                       c().showDuplicateNickname(name);
                                   } else {
                                     Timber.a(throwable, "Failed to accept invite");
                                     if (c() != null)
                                       c().showAcceptFailed();
                                   }
                                 });
  }

  @Override
  public void b() {
    // b() may run when no acceptance has started; clearing the field makes a repeated b() call do
    // nothing.
    if (subscription != null) {
      subscription.dispose();
      subscription = null;
    }

    super.b();
  }
}
