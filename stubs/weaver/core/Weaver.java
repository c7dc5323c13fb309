// Stand-in: another name of the in-house presenter manager (core.mvp.Weaver), with the member names
// PendingConversationView, SecureFrameLayout, SentMessageStatusView, ContactNameTextView call it by;
// members are matched by lifecycle step, not by name.
package weaver.core;

import android.content.Context;

import javax.inject.Provider;

public class Weaver extends core.mvp.Weaver {

    private static final Weaver INSTANCE = new Weaver();

    public static Weaver getInstance() {
        return INSTANCE;
    }

    // attach/restore
    public String createId(Object ui, Context activityContext) {
        return obtainWeavedId(ui, activityContext);
    }

    // members injection
    public <P> P attach(Object view, String key, Provider<P> provider) {
        return providePresenter(view, key, provider);
    }

    // onDetachedFromWindow: here detach is the destroy step
    public void detach(Object ui, String key, Object presenter) {
        destroyPresenter(ui, key, presenter);
    }
}
