// Stand-in: obfuscated name of the app's intent factory (app.fragmentfactory.IntentFactory), as the
// login, reset and conversation screens call it.
package d;

import android.content.Context;
import android.content.Intent;

import app.fragmentfactory.IntentFactory;

import com.rendanor.zeromessenger.ui.conversation.imageviewer.ImageUrlKey;

import java.util.UUID;

public class b_2 extends IntentFactory {

    public static Intent a(Context context, ImageUrlKey image) {
        return imageViewerIntent(context, image);
    }

    public static Intent b(Context context, UUID directToConversationUuid) {
        return mainIntent(context, directToConversationUuid);
    }

    public static Intent f(Context context) {
        return welcomeIntent(context);
    }

    public static void i(Context context) {
        startRootedDevice(context);
    }
}
