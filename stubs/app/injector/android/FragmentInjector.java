// Stand-in: another name of the in-house listener lookup (listeners.lookup.fragment.FragmentInjector).
package app.injector.android;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentInjector extends listeners.lookup.fragment.FragmentInjector {

    public static <T> T resolve(Fragment fragment, Class<T> type, Activity activity) {
        return getListener(fragment, type, activity);
    }
}
