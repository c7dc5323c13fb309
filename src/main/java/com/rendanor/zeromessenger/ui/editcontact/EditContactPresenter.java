/*
 * Extends the shared contact presenter with a nickname update. The contact UUID and new nickname
 * go directly to the contactRepository inherited from ContactPresenter.
 */
package com.rendanor.zeromessenger.ui.editcontact;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;

import java.util.UUID;

public class EditContactPresenter extends ContactPresenter {

    public EditContactPresenter(final ContactStore contactRepository) {
        super(contactRepository);
    }

    public void updateNickname(final UUID contactUuid, final String nickname) {
        contactRepository.setNickname(contactUuid, nickname);
    }
}
