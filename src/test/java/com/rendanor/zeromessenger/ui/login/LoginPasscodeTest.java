/*
 * Drives LoginActivity's passcode pad under Robolectric, with RxJava's computation scheduler
 * replaced by a hand-advanced TestScheduler. A first activity is opened only to reach the startup
 * presenter's stores through reflection; there it marks the first launch done and sets the
 * passcode. A second activity then takes two wrong codes and the right one, checks the
 * remaining-attempt messages, and advances the clock to release the move to the main screen. A
 * third activity takes five wrong codes and must land on the reset screen.
 */
package com.rendanor.zeromessenger.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.AccountSecurityStore;
import com.rendanor.zeromessenger.data.PasscodeSettings;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.startup.StartupPresenter;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.main.MainActivity;

import app.fragmentfactory.IntentFactory;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The passcode gate: a wrong passcode counts the attempts down and five lock the user out to the reset
// screen; the right one resets the count, shows housekeeping and then goes on to the main screen.
@RunWith(RobolectricTestRunner.class)
public class LoginPasscodeTest extends ScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Delayed work on the computation scheduler runs only when the test advances this clock.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        // Puts the default schedulers back so that later tests do not run on the frozen clock.
        RxJavaPlugins.reset();
    }

    @Test
    public void wrongPasscodesCountDownAndLockOutTheRightOneLetsTheUserIn() throws Exception {
        // Installed before any activity opens so that the presenter's timers are created on the
        // test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        StartupPresenter startup = open().loginPresenter;
        ((UserStore) field(startup, "settings")).markFirstTimeLaunchDone();
        PasscodeSettings passcodes = (PasscodeSettings) field(startup, "passcodeStore");
        passcodes.setPasscode("", "1234");
        // the code is not kept as typed
        Field kept = AccountSecurityStore.class.getDeclaredField("preferences");
        kept.setAccessible(true);
        // No stored preference value equals the typed code.
        assertFalse(((SharedPreferences) kept.get(passcodes)).getAll().containsValue("1234"));

        LoginActivity login = open();
        assertTrue(login.currentFragment() instanceof LoginFragment);
        // The count starts at 5, so one wrong code shows 4 left and a second shows 3.
        assertEquals(app.getString(R.string.try_again_attempts_left, 4), enter(login, "0000"));
        assertEquals(app.getString(R.string.try_again_attempts_left, 3), enter(login, "1111"));
        // The right code leaves the error text empty and restores the count to 5, as the next
        // lines check.
        assertEquals("", enter(login, "1234"));
        assertTrue(login.currentFragment() instanceof HousekeepingFragment);
        assertEquals(5, login.loginPresenter.getAttemptCount());
        // Advancing 1500 ms releases the delayed step, and idling the main looper runs the work it
        // posted, which starts MainActivity.
        clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("extra_login", false));
        assertTrue(login.isFinishing());

        LoginActivity locked = open();
        // Five wrong codes take the count from 5 to 0.
        for (int i = 0; i < 5; i++) {
            enter(locked, "0000");
        }
        assertTrue(locked.currentFragment() instanceof PasscodeFailureResetFragment);
    }

    private LoginActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, IntentFactory.create(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty loop drains the started-activity queue, so later checks see only intents
        // caused by the test's own steps.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        return login;
    }

    // types the code on the pad and presses done; the error the pad shows
    private static String enter(LoginActivity login, String code) {
        EditText input = login.findViewById(R.id.passcode_input);
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The error is read before idling, so it is the text the pad set straight after the done
        // action.
        String error = ((TextView) login.findViewById(R.id.passcode_error)).getText().toString();
        shadowOf(Looper.getMainLooper()).idle();
        return error;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class, not its superclasses, so each name
        // must be declared on that exact class.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
