// Stand-in: the obfuscated name of KeyboardVisibilityEvent
// (net.yslibrary.android.keyboardvisibilityevent, served); `a(activity, listener)` hands on to
// registerEventListener.
package l.b.a.a;

import android.app.Activity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class a_2 {

    public static d_2 a(Activity activity, KeyboardVisibilityEventListener listener) {
        return KeyboardVisibilityEvent.registerEventListener(activity, listener)::unregister;
    }
}
