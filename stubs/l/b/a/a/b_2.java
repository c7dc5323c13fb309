// Stand-in: the obfuscated name of KeyboardVisibilityEventListener
// (net.yslibrary.android.keyboardvisibilityevent, served); `c(boolean)` is onVisibilityChanged.
package l.b.a.a;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public interface b_2 extends KeyboardVisibilityEventListener {

    void c(boolean isOpen);

    @Override
    default void onVisibilityChanged(boolean isOpen) {
        c(isOpen);
    }
}
