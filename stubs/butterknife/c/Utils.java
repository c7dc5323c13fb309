// Stand-in: butterknife.c.Utils, the obfuscated name under which the app's view bindings call
// Butterknife's butterknife.internal.Utils (served, final); each member hands on to it.
package butterknife.c;

import android.view.View;

import java.util.List;

public class Utils {

    public static View findRequiredView(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.castView(view, id, who, cls);
    }

    // findRequiredView
    public static View a(View source, int id, String who) {
        return findRequiredView(source, id, who);
    }

    // castView
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return castView(view, id, who, cls);
    }

    // findRequiredViewAsType
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    // listOf
    @SafeVarargs
    public static <T> List<T> b(T... views) {
        return butterknife.internal.Utils.listOf(views);
    }
}
