// Stand-in of the in-house listener lookup (the app's weaving runtime, not served by any registry): a
// fragment's callback is the first of its parent fragments, its target fragment and its activity that
// implements the asked type, or null.
package listeners.lookup.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentInjector {

    public static <T> T getListener(Fragment fragment, Class<T> type, Activity activity) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (type.isInstance(parent)) {
                return type.cast(parent);
            }
        }
        if (type.isInstance(fragment.getTargetFragment())) {
            return type.cast(fragment.getTargetFragment());
        }
        return type.isInstance(activity) ? type.cast(activity) : null;
    }
}
