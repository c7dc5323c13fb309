/*
 * Drives the passcode flow from the home screen's third page. A first code is entered, and the
 * activity is recreated as on rotation. A different confirm is then entered, and the test checks
 * that the screen is back on the new-passcode step with the mismatch line last among its texts.
 */
package com.rendanor.zeromessenger.ui.passcodesequence;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Settings → Set passcode with a confirm that differs (entered after the phone turned): back on the new-passcode pad,
// which says why.
@RunWith(RobolectricTestRunner.class)
public class PasscodeMismatchTest extends ScreenTest {
    @Test
    public void aMismatchedConfirmShowsItsMessageOnTheNewPasscodePad() {
        MainActivity main = Screens.startToHome().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        Screens.idle();
        Screens.click(main.findViewById(R.id.passcode_action_label));
        // The click only records the started intent, so the test builds the passcode activity from
        // that intent; this lets it recreate the activity later.
        ActivityController<PasscodeSequenceActivity> controller = Robolectric.buildActivity(PasscodeSequenceActivity.class,
                Screens.next(PasscodeSequenceActivity.class)).setup();

        enter(controller.get(), "1234");
        // the phone turned on the confirm pad keeps the step and the new code
        PasscodeSequenceActivity screen = controller.recreate().get();
        Screens.idle();
        enter(screen, "4321");
        // Only the last three collected texts are compared, so whatever the window shows before
        // them does not matter.
        List<String> texts = Screens.texts(screen.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(Arrays.asList("Enter a new passcode", "The passcode opens Zero.", "The codes do not match"),
                texts.subList(texts.size() - 3, texts.size()));
    }

    /**
     * Sets the code and fires the keyboard's Done action, then idles so the screen's handling of
     * the entry runs before the caller goes on.
     */
    private static void enter(PasscodeSequenceActivity screen, String code) {
        EditText pad = screen.findViewById(R.id.passcode_input);
        pad.setText(code);
        pad.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle();
    }
}
