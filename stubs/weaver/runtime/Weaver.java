// Stand-in: another name of the in-house presenter manager (core.mvp.Weaver), with the member names
// GroupContactOnlineStatusIndicator call it by;
// members are matched by lifecycle step, not by name.
package weaver.runtime;

import android.os.Bundle;

public class Weaver extends core.mvp.Weaver {

    private static final Weaver INSTANCE = new Weaver();

    public static Weaver getInstance() {
        return INSTANCE;
    }

    // onSaveInstanceState
    public void saveField(Bundle out, String key, Object presenter) {
        savePresenter(out, key, presenter);
    }

    // onDetachedFromWindow
    public void releaseField(Object ui, String key, Object presenter) {
        destroyPresenter(ui, key, presenter);
    }
}
