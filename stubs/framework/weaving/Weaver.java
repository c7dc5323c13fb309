// Stand-in: another name of the in-house presenter manager (core.mvp.Weaver), with the member names
// EditContactActivity, EditContactFragment, GroupContactBottomSheetDialogFragment call it by;
// members are matched by lifecycle step, not by name.
package framework.weaving;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import javax.inject.Provider;

public class Weaver extends core.mvp.Weaver {

    private static final Weaver INSTANCE = new Weaver();

    public static Weaver getInstance() {
        return INSTANCE;
    }

    // onCreate
    public String weave(Activity activity) {
        return obtainWeavedId(activity);
    }

    // onCreate
    public String weave(Object ui, Context activityContext) {
        return obtainWeavedId(ui, activityContext);
    }

    // members injection
    public <P> P provide(Object view, String key, Provider<P> provider) {
        return providePresenter(view, key, provider);
    }

    // onSaveInstanceState
    public void saveField(Bundle out, String key, Object presenter) {
        savePresenter(out, key, presenter);
    }

    // onDestroyView: here release is the detach step
    @Override
    public void release(Object fragment, String key, Object presenter) {
        detachPresenter(fragment, key, presenter);
    }

    // onDestroy
    public void retain(Object ui, String key, Object presenter) {
        destroyPresenter(ui, key, presenter);
    }
}
