package com.rendanor.zeromessenger.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.ui.home.HomeFragment;
import com.rendanor.zeromessenger.ui.home.contacts.ContactsFragment;
import com.rendanor.zeromessenger.ui.login.LoginActivity;
import com.rendanor.zeromessenger.ui.main.MainActivity;
import com.rendanor.zeromessenger.ui.welcome.WelcomeActivity;

import app.di.InjectorHolder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app as a person runs it: the launcher activity through GhostApplication's graph, the first-run
 * screens passed by their real views, on to MainActivity's home screen, connected to the server that the
 * test named in zero.socket.url before the application was created.
 */
public final class Screens {
    private Screens() {
    }

    /** From the launcher to the home screen; the returned MainActivity is resumed and connected. */
    public static ActivityController<MainActivity> startToHome() {
        Application app = RuntimeEnvironment.getApplication();
        // the sticky broadcast a phone holds, which ConnectivityMonitor waits for
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
        return startToHome(launch);
    }

    /** From this start of MainActivity (the launcher's, or the one the reset screen makes) through the gate and welcome screen to home. */
    public static ActivityController<MainActivity> startToHome(Intent launch) {
        Application app = RuntimeEnvironment.getApplication();
        // setup() creates, starts and resumes MainActivity. With no login yet, MainActivity starts
        // LoginActivity, and next() takes that start from the queue.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        Intent gate = next(LoginActivity.class);

        // Robolectric only records started activities. Each next screen is built by hand from the
        // intent that started it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        Intent first = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(WelcomeActivity.class.getName(), first.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, first).setup().get();
        // Pending layout passes run first, because click() asserts that the Agree view has a size.
        idle();
        click(welcome.findViewById(R.id.agree));
        assertTrue(welcome.isFinishing());
        // Between activities built separately, the welcome result is not delivered on its own, so
        // it is handed back to LoginActivity here.
        shadowOf(login).receiveResult(first, shadowOf(welcome).getResultCode(), null);

        // peek leaves the queue untouched while waiting. next() below then consumes it and passes
        // over any other starts queued first.
        await(() -> shadowOf(app).peekNextStartedActivity() != null
                && MainActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));
        Intent loggedIn = next(MainActivity.class);
        // The extra_login flag shows this start of MainActivity comes from a finished login and
        // not from another launch.
        assertTrue(loggedIn.getBooleanExtra("extra_login", false));
        // MainActivity is singleTask: the running one takes the intent
        main.newIntent(loggedIn);
        ConnectionManager connection = graph("serverConnectionProvider");
        // The server answers on its own threads, so the connection state is polled until it
        // reports CONNECTED.
        await(() -> connection.stateObservable().blockingFirst() == ConnectionStateProvider.ConnectionState.CONNECTED);
        return main;
    }

    /** The next started activity, which must be of the given class; others before it are passed over. */
    public static Intent next(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Every intent taken here is consumed, including the ones passed over. An empty queue
        // fails with the class name.
        do {
            intent = shadowOf(app).getNextStartedActivity();
            assertTrue("no " + type.getSimpleName() + " started", intent != null);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** An object of the app's own graph, by the name of its provider in DaggerAppComponent. */
    @SuppressWarnings("unchecked")
    public static <T> T graph(String provider) {
        try {
            // The field name is the provider name that Dagger generates. If a binding is renamed,
            // the lookup fails at run time as an AssertionError.
            Field field = InjectorHolder.getInjector().getClass().getDeclaredField(provider);
            field.setAccessible(true);
            // An unscoped binding gives a new object on each get(); a scoped one gives the app's
            // shared instance.
            return ((Provider<T>) field.get(InjectorHolder.getInjector())).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap on the view, shown, enabled and with a size: the touch goes to it or, as on a phone, to the first clickable view that holds it. */
    public static void click(View view) {
        // The view that was asked for must itself be shown and laid out before the climb below. A
        // null view throws NullPointerException here.
        assertTrue(view + " can be pressed", view.isShown() && view.isEnabled() && view.getWidth() > 0 && view.getHeight() > 0);
        // The climb stops at the window's root, whose parent is not a View. If no ancestor is
        // clickable, the root itself gets the performClick.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling lets the handlers that the click posted run before the caller looks at the
        // result.
        idle();
    }

    /** The home screen's floating menu opened by its own button (the one child without an id), then its item tapped. */
    public static void menuItem(Activity home, int item) {
        ViewGroup menu = home.findViewById(R.id.fab_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Only the menu's own toggle has no id; the items have ids. Every child matching that
            // rule is clicked.
            if (menu.getChildAt(i) instanceof FloatingActionButton && menu.getChildAt(i).getId() == View.NO_ID) {
                click(menu.getChildAt(i));
            }
        }
        // the items come out one after another
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(home.findViewById(item));
    }

    /** The view of the home screen's tab of this type. */
    public static View tab(HomeFragment home, Class<?> type) {
        for (Fragment tab : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return tab.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The sheet of this contact, tapped in the home screen's Contacts tab. */
    public static DialogFragment contactSheet(MainActivity main, String name) {
        HomeFragment home = (HomeFragment) main.currentFragment();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        // If no shown view has this name, withText returns null, and click fails with a
        // NullPointerException.
        click(withText(tab(home, ContactsFragment.class), name));
        // The result is null if the tap opened no fragment under this tag.
        return (DialogFragment) home.getChildFragmentManager().findFragmentByTag("ContactBottomSheet");
    }

    /** The first shown view under root with this text. */
    public static View withText(View root, String text) {
        // isShown also checks ancestors, so a hidden subtree is skipped as a whole.
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown views under root, in layout order. */
    public static List<String> texts(View view, List<String> texts) {
        // Only each view's own visibility is checked, not its ancestors'. Empty texts are skipped
        // and duplicates are kept, so callers can count repeats.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (10 s at most): the server answers on its own threads. */
    public static void await(BooleanSupplier condition) {
        // nanoTime gives a monotonic deadline, which wall-clock changes do not move.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean()) {
            // The condition is checked before the deadline, so a condition that already holds
            // never times out.
            assertTrue("timed out", System.nanoTime() < end);
            idle();
            try {
                // The short sleep gives the server's threads time to answer; idling alone does not
                // wait for them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
