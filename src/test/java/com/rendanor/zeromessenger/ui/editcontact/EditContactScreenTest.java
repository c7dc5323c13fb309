package com.rendanor.zeromessenger.ui.editcontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.presenter.contact.ContactPresenter;

import app.fragmentfactory.IntentFactory;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The edit-contact screen as the app opens it: IntentFactory's extra reaches the activity, the activity
// hands it to its fragment through FragmentFactory's argument, and the Weaver keeps the fragment's
// presenter (and the typed nickname) across a configuration change; saving renames the contact, and a
// contact that is not there closes the screen.
@RunWith(RobolectricTestRunner.class)
public class EditContactScreenTest {

    @Test
    public void theContactUuidReachesTheFragmentAndThePresenterOutlivesARecreate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UUID contactUuid = UUID.randomUUID();
        IntentFactory.startEditContact(app, contactUuid);
        Intent intent = shadowOf(app).getNextStartedActivity();

        // a contact that isn't there closes the screen
        ActivityController<EditContactActivity> missing = Robolectric.buildActivity(EditContactActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(missing.get().isFinishing());
        ContactStore contacts = contacts(((EditContactFragment) missing.get().currentFragment()).presenter);
        contacts.addContact(contactUuid, "Alice");

        ActivityController<EditContactActivity> controller = Robolectric.buildActivity(EditContactActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EditContactFragment fragment = (EditContactFragment) controller.get().currentFragment();
        assertEquals(contactUuid, controller.get().contactUuid);
        assertEquals(contactUuid, fragment.contactUuid);
        assertEquals("Alice", fragment.mNicknameInput.getText().toString());
        EditContactPresenter presenter = fragment.presenter;

        fragment.mNicknameInput.setText("Bob");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        EditContactFragment recreated = (EditContactFragment) controller.get().currentFragment();
        assertTrue(recreated != fragment);
        assertEquals(contactUuid, recreated.contactUuid);
        assertSame(presenter, recreated.presenter);
        assertSame(recreated, presenter.getView());
        assertEquals("Bob", recreated.mNicknameInput.getText().toString());

        recreated.onSaveContactButtonClicked();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bob", contacts.observeContact(contactUuid).blockingFirst().getName());
        assertTrue(controller.get().isFinishing());
    }

    // the graph's own contact store, as the screen's presenter holds it
    private static ContactStore contacts(ContactPresenter presenter) throws Exception {
        Field field = ContactPresenter.class.getDeclaredField("contactRepository");
        field.setAccessible(true);
        return (ContactStore) field.get(presenter);
    }
}
