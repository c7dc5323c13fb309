// Stand-in: another name of the in-house presenter manager (core.mvp.Weaver), with the member names
// DirectConversationFragment, GroupConversationFragment call it by;
// members are matched by lifecycle step, not by name.
package app.weaving;

import android.content.Context;

public class Weaver extends core.mvp.Weaver {

    private static final Weaver INSTANCE = new Weaver();

    public static Weaver getInstance() {
        return INSTANCE;
    }

    // onCreate
    public String weave(Object ui, Context activityContext) {
        return obtainWeavedId(ui, activityContext);
    }

    // onDestroyView
    public void detach(Object fragment, String key, Object presenter) {
        detachPresenter(fragment, key, presenter);
    }
}
