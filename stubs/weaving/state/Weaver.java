// Stand-in: another name of the in-house presenter manager (core.mvp.Weaver), with the member names
// RootedDeviceActivity, WelcomeActivity call it by;
// members are matched by lifecycle step, not by name.
package weaving.state;

import android.app.Activity;
import android.os.Bundle;

public class Weaver extends core.mvp.Weaver {

    private static final Weaver INSTANCE = new Weaver();

    public static Weaver getInstance() {
        return INSTANCE;
    }

    // onCreate
    public String register(Activity activity) {
        return obtainWeavedId(activity);
    }

    // onSaveInstanceState
    public void saveField(Bundle out, String key, Object presenter) {
        savePresenter(out, key, presenter);
    }

    // onDestroy
    public void retainField(Object ui, String key, Object presenter) {
        destroyPresenter(ui, key, presenter);
    }
}
