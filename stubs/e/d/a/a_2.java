// Stand-in: obfuscated name of the in-house listener lookup (listeners.lookup.fragment.FragmentInjector).
package e.d.a;

import android.app.Activity;
import android.support.v4.app.Fragment;

import listeners.lookup.fragment.FragmentInjector;

public class a_2 extends FragmentInjector {

    public static <T> T a(Fragment fragment, Class<T> type, Activity activity) {
        return getListener(fragment, type, activity);
    }
}
