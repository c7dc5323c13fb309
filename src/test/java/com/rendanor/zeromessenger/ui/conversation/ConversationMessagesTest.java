/*
 * Two screen tests share a helper that makes a second AppUser a contact of the app and opens the
 * direct conversation from that contact's sheet. The first test sends two picked images and a
 * caption. It then checks the three messages on the contact's side, fetching each image from
 * storage and decrypting it with the key the message carries. The second test deletes a sent
 * message through its long-press sheet, then follows the typing label as the contact's typing
 * events arrive. Messages are always read back from the contact's own store, under the direct
 * conversation uuid the contact holds for the app's user.
 */
package com.rendanor.zeromessenger.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.interactor.AppUser;
import com.rendanor.zeromessenger.interactor.typing.CallEvents;
import com.rendanor.zeromessenger.interactor.typing.CallHistory;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.main.MainActivity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

// Messages of a direct conversation as its user sends them: images picked with a caption reach the contact,
// and a sent message is deleted from its sheet on both phones; the contact shows as typing only while he types.
@RunWith(RobolectricTestRunner.class)
public class ConversationMessagesTest extends ScreenTest {
    @Test
    public void twoPickedImagesReachTheContactWithTheirCaption() throws Exception {
        MainActivity main = Screens.startToHome().get();
        AppUser zed = new AppUser("zed");
        View conversation = open(main, zed);
        View timer = conversation.findViewById(R.id.time_until);
        View sendImage = conversation.findViewById(R.id.send_image);
        // Both controls must have been laid out with a real size, which a hidden or collapsed view
        // would not have.
        assertTrue(timer.getWidth() > 0 && timer.getHeight() > 0);
        assertTrue(sendImage.getWidth() > 0 && sendImage.getHeight() > 0);

        // send_image opens the system picker, which hands back two images of the phone's media
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Under Robolectric the tap only records an activity started for a result, so the test
        // plays the picker's part below.
        Screens.click(sendImage);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri first = Uri.parse("content://media/external/images/media/101");
        Uri second = Uri.parse("content://media/external/images/media/102");
        // These streams are what the app reads when it opens each picked uri, so their bytes are
        // what the contact should download.
        shadowOf(main.getContentResolver()).registerInputStream(first, new ByteArrayInputStream("first image".getBytes()));
        shadowOf(main.getContentResolver()).registerInputStream(second, new ByteArrayInputStream("second image".getBytes()));
        // Two picked images come back as ClipData, the multi-select form of an ACTION_GET_CONTENT
        // result, and not as the intent's single data uri.
        ClipData picked = ClipData.newRawUri(null, first);
        picked.addItem(new ClipData.Item(second));
        Intent result = new Intent();
        result.setClipData(picked);
        // RESULT_OK with the picker's own request intent lets MainActivity route the result to the
        // conversation screen.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, result);
        Screens.idle();

        ((EditText) conversation.findViewById(R.id.message_input)).setText("us at the lake");
        // The single tap sends both images and the caption, so the contact ends up with three
        // messages.
        Screens.click(conversation.findViewById(R.id.send_button));

        UUID zedsConversation = zed.conversations.getDirectConversationUuid(appUuid());
        // Waits on the contact's store until all three messages are there.
        AppUser.await(() -> received(zed, zedsConversation).size() == 3);
        List<String> got = new ArrayList<>();
        for (Message message : received(zed, zedsConversation)) {
            // Images are compared by their downloaded and decrypted bytes, the caption by its
            // text.
            got.add(message instanceof MediaMessage ? new String(download((MediaMessage) message)) : ((TextMessage) message).getText());
        }
        // Sorting removes any dependence on the order in which the uploads and the text arrive.
        Collections.sort(got);
        assertEquals(List.of("first image", "second image", "us at the lake"), got);
    }

    @Test
    public void aSentMessageIsDeletedOnBothPhonesFromItsSheet() {
        MainActivity main = Screens.startToHome().get();
        AppUser zed = new AppUser("zed");
        View conversation = open(main, zed);
        ((EditText) conversation.findViewById(R.id.message_input)).setText("forget this");
        Screens.click(conversation.findViewById(R.id.send_button));
        UUID zedsConversation = zed.conversations.getDirectConversationUuid(appUuid());
        // Deleting is only meaningful after the contact holds the message, so the test waits for
        // exactly one.
        AppUser.await(() -> received(zed, zedsConversation).size() == 1);

        // a long press on the message opens its sheet: the message and Delete
        View bubble = Screens.withText(conversation.findViewById(R.id.recycler_view), "forget this");
        // The matched text view need not take long presses. The walk goes up to the nearest
        // ancestor that does, which the sheet is attached to.
        while (!bubble.isLongClickable()) {
            bubble = (View) bubble.getParent();
        }
        bubble.performLongClick();
        Screens.idle();
        // The sheet is found through the activity's fragment manager by its tag.
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SentMessageBottomSheet");
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertTrue(sheet.getDialog().isShowing());
        assertTrue(Screens.withText(sheetView, "forget this") != null);
        // Delete is matched through the app's string resource, so the lookup follows the locale
        // the resources resolve to.
        Screens.click(Screens.withText(sheetView, main.getString(R.string.delete)));

        // The message leaves this phone's list as soon as the click's idle ends. The contact's
        // copy goes once the delete reaches the contact, which the next line waits for.
        assertNull(Screens.withText(conversation.findViewById(R.id.recycler_view), "forget this"));
        AppUser.await(() -> received(zed, zedsConversation).isEmpty());

        // Zed opens the chat (as his screen tells on show) and writes: no typing label; he types: it shows; he stops: gone
        new CallEvents(zed.sender).sendTyping(appUuid(), true);
        // A message from Zed after the opening event shows that text alone does not bring up the
        // typing label.
        zed.text(appUuid(), "still here");
        Screens.await(() -> Screens.withText(conversation, "still here") != null);
        assertNull(Screens.withText(conversation, "Zed is typing"));
        // Only the update sent through CallHistory turns the label on, and sending false turns it
        // off again.
        new CallHistory(zed.sender).updateTyping(appUuid(), true);
        Screens.await(() -> Screens.withText(conversation, "Zed is typing") != null);
        // The label is found while the view with id typing_group stays unshown.
        assertFalse(conversation.findViewById(R.id.typing_group).isShown());
        new CallHistory(zed.sender).updateTyping(appUuid(), false);
        Screens.await(() -> Screens.withText(conversation, "Zed is typing") == null);
    }

    // The conversation with a new contact, opened from the contact's sheet on the home screen
    private static View open(MainActivity main, AppUser contact) {
        // The first name is how the app lists the contact and the second is how the contact lists
        // the app's user, as the later lookup of "Zed" shows.
        contact.befriendApp("Zed", "Ann");
        // the contact comes online again, now as a contact of the app
        contact.connection.disconnect();
        // Reconnecting makes the contact present to the server as a contact of the app, which the
        // later wait for an online conversation relies on.
        contact.connect();
        Screens.idle();
        // contactSheet moves home to the Contacts page and taps the row showing this name.
        DialogFragment sheet = Screens.contactSheet(main, "Zed");
        // The sheet's message button replaces the home fragment, so currentFragment then returns
        // the conversation.
        Screens.click(sheet.getDialog().findViewById(R.id.message));
        View conversation = main.currentFragment().getView();
        // the contact is seen online: the send button sends
        Screens.await(() -> conversation.findViewById(R.id.offline_conversation).getVisibility() == View.GONE);
        return conversation;
    }

    private static UUID appUuid() {
        // The app user's uuid, read from the app's Dagger graph; the contact looks up the direct
        // conversation by it.
        return Screens.<UserStore>graph("userSettingsProvider").getUuid();
    }

    private static List<Message> received(AppUser user, UUID conversation) {
        return user.conversations.getMessagesFor(conversation);
    }

    // The uploaded image as the contact fetches it, decrypted with the message's key
    private static byte[] download(MediaMessage message) throws Exception {
        // Fetches the uploaded bytes from the message's url, which points at the storage side of
        // the test server.
        byte[] encrypted = new OkHttpClient().newCall(new Request.Builder().url(message.getUrl().toString()).build())
                .execute().body().bytes();
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        // AES in CBC mode with PKCS5 padding and the key the message carries. A wrong key or mode
        // makes doFinal throw, or yields bytes that fail the comparison.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(message.getKey(), "AES"), new IvParameterSpec(new byte[16]));
        return aes.doFinal(encrypted);
    }
}
