package com.rendanor.zeromessenger.ui.home.contacts.invitations;

import com.rendanor.zeromessenger.data.model.Invitation;

import d.c.c_2;

import java.util.Collection;

// The pending invitations as they change. The contact list takes them as setInvitations, a screen showing
// one sent invitation as onInvitationsUpdated; each screen implements one, the other hands on to it.
public interface InvitationsView extends c_2 {

    /**
     * An implementation must override at least one of these two. With neither overridden, each
     * default calls the other until the stack overflows.
     */
    default void setInvitations(Collection<Invitation> invitations) {
        onInvitationsUpdated(invitations);
    }

    default void onInvitationsUpdated(Collection<Invitation> invitations) {
        setInvitations(invitations);
    }
}
