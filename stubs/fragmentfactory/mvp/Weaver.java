// Stand-in: another name of the in-house presenter manager (core.mvp.Weaver), with the member names
// NoConnectionActivity, NoConnectionFragment, ContactsFragment, ContactBottomSheetDialogFragment call it by;
// members are matched by lifecycle step, not by name.
package fragmentfactory.mvp;

import android.app.Activity;
import android.content.Context;

public class Weaver extends core.mvp.Weaver {

    private static final Weaver INSTANCE = new Weaver();

    public static Weaver getInstance() {
        return INSTANCE;
    }

    // onCreate
    public String register(Activity activity) {
        return obtainWeavedId(activity);
    }

    // onCreate
    public String register(Object ui, Context activityContext) {
        return obtainWeavedId(ui, activityContext);
    }

    // onDestroyView
    public void detach(Object fragment, String key, Object presenter) {
        detachPresenter(fragment, key, presenter);
    }

    // onDestroy
    public void destroy(Object ui, String key, Object presenter) {
        destroyPresenter(ui, key, presenter);
    }
}
