// Stand-in: another name of the in-house presenter manager (core.mvp.Weaver), with the member names
// DeepLinkInvitationFragment, InputPinFragment, EnterNicknameFragment call it by;
// members are matched by lifecycle step, not by name.
package app.mvp;

import android.content.Context;

public class Weaver extends core.mvp.Weaver {

    private static final Weaver INSTANCE = new Weaver();

    public static Weaver getInstance() {
        return INSTANCE;
    }

    // onCreate
    public String createWeavedId(Object ui, Context activityContext) {
        return obtainWeavedId(ui, activityContext);
    }

    // onDestroyView
    public void detachView(Object fragment, String key, Object presenter) {
        detachPresenter(fragment, key, presenter);
    }
}
