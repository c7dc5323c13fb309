/*
 * Drives the edit-contact screen under Robolectric from the home screen to a save. A contact comes
 * from befriending an AppUser, and the Edit contact row of its sheet yields the start intent,
 * which is kept and later built into an activity controller. Before that, a random uuid is started
 * to check the missing-contact path. The same controller is then recreated, so the fragment is new
 * while its uuid, presenter and typed text must carry over, and Save must write the new name to
 * the contact store.
 */
package com.rendanor.zeromessenger.ui.editcontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.interactor.AppUser;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.main.MainActivity;

import app.fragmentfactory.IntentFactory;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The edit-contact screen as a user opens it, from the Edit contact row of a contact's sheet on the Contacts tab:
// the contact's uuid reaches the activity and its fragment, and the Weaver keeps the fragment's presenter (and the
// typed nickname) across a configuration change; saving renames the contact, and a contact that is not there closes
// the screen.
@RunWith(RobolectricTestRunner.class)
public class EditContactScreenTest extends ScreenTest {

    @Test
    public void theContactUuidReachesTheFragmentAndThePresenterOutlivesARecreate() throws Exception {
        // startToHome hands back a controller whose get() is the MainActivity already showing
        // home.
        MainActivity main = Screens.startToHome().get();
        AppUser alice = new AppUser("alice");
        alice.befriendApp("Alice", "Ann");
        // The uuid of alice's own user store is the one the app's contact carries, so the asserts
        // below compare the activity's and fragment's fields with it.
        UUID contactUuid = alice.users.getUuid();
        // Idling lets the befriend reach the Contacts list, since the sheet is found there by the
        // name "Alice".
        Screens.idle();
        DialogFragment sheet = Screens.contactSheet(main, "Alice");
        Screens.click(sheet.getDialog().findViewById(R.id.edit_contact));
        // Screens.next hands back the intent the click started; it is only built into an activity
        // after the missing-contact check below.
        Intent intent = Screens.next(EditContactActivity.class);

        // a contact that isn't there closes the screen
        Application app = RuntimeEnvironment.getApplication();
        // A random uuid matches no stored contact, and the intent is taken from the application's
        // started list, so it carries whatever extras startEditContact puts on.
        IntentFactory.startEditContact(app, UUID.randomUUID());
        ActivityController<EditContactActivity> missing = Robolectric.buildActivity(EditContactActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Idling lets the empty lookup come back and finish the activity before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(missing.get().isFinishing());
        ContactStore contacts = Screens.graph("contactRepositoryProvider");

        // setup runs create, start and resume, and the idle that follows lets the stored name
        // reach the nickname field.
        ActivityController<EditContactActivity> controller = Robolectric.buildActivity(EditContactActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        EditContactFragment fragment = (EditContactFragment) controller.get().currentFragment();
        assertEquals(contactUuid, controller.get().contactUuid);
        assertEquals(contactUuid, fragment.contactUuid);
        assertEquals("Alice", fragment.mNicknameInput.getText().toString());
        EditContactPresenter presenter = fragment.presenter;

        // Text typed but not saved; after the recreate the new fragment must still show it.
        fragment.mNicknameInput.setText("Bob");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        EditContactFragment recreated = (EditContactFragment) controller.get().currentFragment();
        // A new fragment object, yet the same presenter, now holding the new fragment as its view.
        assertTrue(recreated != fragment);
        assertEquals(contactUuid, recreated.contactUuid);
        assertSame(presenter, recreated.presenter);
        assertSame(recreated, presenter.getView());
        assertEquals("Bob", recreated.mNicknameInput.getText().toString());

        // Save is pressed on the recreated fragment, so the kept presenter must act through its
        // new view; once the looper has run the save, blockingFirst reads the stored name, and the
        // activity finishing shows the screen closes after saving.
        Screens.click(recreated.mSaveContactButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bob", contacts.observeContact(contactUuid).blockingFirst().getName());
        assertTrue(controller.get().isFinishing());
    }
}
