package com.rendanor.zeromessenger.startup;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rendanor.zeromessenger.GhostApplication;
import com.rendanor.zeromessenger.ui.ScreenTest;
import com.rendanor.zeromessenger.ui.Screens;
import com.rendanor.zeromessenger.ui.home.HomeFragment;
import com.rendanor.zeromessenger.ui.main.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// The app starts as a phone starts it: the launcher activity through the real GhostApplication and its
// DaggerAppComponent graph, against the server stand-in. On a first run the welcome screen's Agree leads
// through housekeeping to the home screen.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends ScreenTest {
    @Test
    public void theLauncherPassesTheWelcomeScreenToTheHomeScreenOnAFirstRun() throws IOException {
        // The launcher check only means something if Robolectric built the app's own
        // GhostApplication from the manifest, with its real DaggerAppComponent graph.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GhostApplication);

        MainActivity main = Screens.startToHome().get();
        assertTrue(main.currentFragment() instanceof HomeFragment);
        View screen = main.getWindow().getDecorView();
        List<String> texts = Screens.texts(screen, new ArrayList<>());
        System.out.println("First screen: " + main.getClass().getSimpleName() + " " + texts);
        // The tab titles are matched by text. The list keeps layout order, but this check ignores
        // order.
        assertTrue(texts.containsAll(Arrays.asList("Messages", "Contacts", "Settings")));

        // a picture of the home screen, for anyone who starts the app this way
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap takes the decor view's laid-out size. It is drawn only after startToHome has
        // set up and resumed MainActivity, which gives the view a width and height above zero.
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target directory must already
        // exist, or FileOutputStream throws. For PNG, which is lossless, the quality argument 100
        // has no effect.
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
