// Stand-in: obfuscated name of the in-house presenter manager (core.mvp.Weaver); the overloads of a()
// tell the steps apart by their argument types, b() is the fragment's onDestroyView step.
package d.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import core.mvp.Weaver;

import javax.inject.Provider;

public class d_2 extends Weaver {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public String a(Activity activity) {
        return obtainWeavedId(activity);
    }

    public String a(Object ui, Context activityContext) {
        return obtainWeavedId(ui, activityContext);
    }

    public void a(Bundle out, String weavedId) {
        saveWeavedId(out, weavedId);
    }

    public <P> P a(Object view, String key, Provider<P> provider) {
        return providePresenter(view, key, provider);
    }

    public void a(Bundle out, String key, Object presenter) {
        savePresenter(out, key, presenter);
    }

    public void a(Object ui, String key, Object presenter) {
        destroyPresenter(ui, key, presenter);
    }

    public void b(Object fragment, String key, Object presenter) {
        detachPresenter(fragment, key, presenter);
    }
}
