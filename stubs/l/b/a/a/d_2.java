// Stand-in: the obfuscated name of KeyboardVisibilityEvent's Unregistrar
// (net.yslibrary.android.keyboardvisibilityevent, served); `a()` hands on to unregister().
package l.b.a.a;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public interface d_2 extends Unregistrar {

    default void a() {
        unregister();
    }
}
