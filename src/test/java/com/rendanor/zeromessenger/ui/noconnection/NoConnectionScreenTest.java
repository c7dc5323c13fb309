package com.rendanor.zeromessenger.ui.noconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider.ConnectionState;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

// The server goes away: one no-connection screen, its settings button labelled, and Retry with the server back
// goes on; a server that closes with 1007 asks for an update, with Update and wipe to press.
@RunWith(RobolectricTestRunner.class)
public class NoConnectionScreenTest extends ScreenTest {
    @Test
    public void serverDownShowsOneLabelledScreenAndUpdateRequiredShowsUpdateAndWipe() {
        Screens.startToHome();
        ConnectionManager connection = Screens.graph("serverConnectionProvider");
        // Takes the server down, so the app's connection drops.
        server.setDown(true);
        NoConnectionActivity screen = screen();
        // The screen fills asynchronously; Retry showing means it is ready.
        Screens.await(() -> Screens.withText(screen.getWindow().getDecorView(), "Retry") != null);
        TextView settings = screen.findViewById(R.id.open_settings);
        assertTrue(settings.isShown());
        assertEquals("Settings", settings.getText().toString());
        // the monitor starts the screen again for each state after it, and so brings the one on show to the front
        Application app = RuntimeEnvironment.getApplication();
        // Every start must be the same screen with the reorder flag; a start without it would
        // stack a second no-connection screen.
        for (Intent start = shadowOf(app).getNextStartedActivity(); start != null; start = shadowOf(app).getNextStartedActivity()) {
            assertEquals(NoConnectionActivity.class.getName(), start.getComponent().getClassName());
            assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        }
        server.setDown(false);
        Screens.click(Screens.withText(screen.getWindow().getDecorView(), "Retry"));
        // With the server back, Retry reconnects and the screen finishes itself.
        Screens.await(screen::isFinishing);
        assertEquals(ConnectionState.CONNECTED, connection.stateObservable().blockingFirst());

        // the server restarts wanting a newer app: it drops the socket and closes each new one with 1007
        server.closeCode = 1007;
        server.setDown(true);
        server.setDown(false);
        // Other starts before it, such as the main screen, are passed over.
        NoConnectionActivity update = screen();
        Screens.await(() -> Screens.withText(update.getWindow().getDecorView(), "Update Zero to keep using it") != null);
        Screens.click(Screens.withText(update.getWindow().getDecorView(), "Update"));
        // Update opens the store page for the app's own package.
        assertEquals("market://details?id=com.rendanor.zeromessenger", shadowOf(app).getNextStartedActivity().getDataString());
        Screens.click(update.findViewById(R.id.wipe_app));
        // Wipe asks first in an alert dialog; nothing is wiped without confirmation.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    // the next no-connection screen the app starts, other starts passed over
    private static NoConnectionActivity screen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = null;
        // Loops until a start is the no-connection screen; it waits before each take, so it never
        // reads an empty queue.
        while (start == null || !NoConnectionActivity.class.getName().equals(start.getComponent().getClassName())) {
            // Starts come from the connection monitor asynchronously.
            Screens.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            start = shadowOf(app).getNextStartedActivity();
        }
        return Robolectric.buildActivity(NoConnectionActivity.class, start).setup().get();
    }
}
