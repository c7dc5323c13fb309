// Stand-in of the in-house presenter manager (the app's weaving runtime, not served by any registry),
// written from its callers. It keeps one presenter per screen ("weaved id") and key across configuration
// changes, saves and restores the presenter's state in a sub-Bundle of the host's saved state, and
// destroys the presenter when its screen ends for good. The caller assigns the returned presenter itself.
package core.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Provider;

import weaver.core.api.state.WeavedObject;

public class Weaver {

    static final String ID_KEY = "weaver:view-id";
    static final String PRESENTER_KEY_PREFIX = "weaver:presenter-";
    private static final String SEPARATOR = ">-<";

    // The presenters of each activity (by the activity's weaved id), keyed by "<weaved id>>-<<key>".
    // Shared by every name the manager is called under.
    private static final Map<String, Map<String, Presenter<?>>> PRESENTERS = new HashMap<>();

    private static final Weaver INSTANCE = new Weaver();

    public static Weaver getInstance() {
        return INSTANCE;
    }

    // Activity onCreate: the id saved before a recreation, else a new one.
    public String obtainWeavedId(Activity activity) {
        String id = savedWeavedId(activity);
        return id != null ? id : UUID.randomUUID().toString();
    }

    // Fragment onCreate, view attach/restore: the saved id, else one inside the host activity's id.
    public String obtainWeavedId(Object ui, Context activityContext) {
        String id = savedWeavedId(ui);
        if (id != null) {
            return id;
        }
        Activity activity = activityOf(activityContext);
        String activityId = activity instanceof WeavedObject ? ((WeavedObject) activity).getWeavedId() : null;
        return activityId != null ? activityId + SEPARATOR + UUID.randomUUID() : UUID.randomUUID().toString();
    }

    public void saveWeavedId(Bundle out, String weavedId) {
        out.putString(ID_KEY, weavedId);
    }

    // The presenter kept for this screen and key, else a new one from the provider; attached to the view.
    @SuppressWarnings("unchecked")
    public <P> P providePresenter(Object view, String key, Provider<P> provider) {
        String id = view instanceof WeavedObject ? ((WeavedObject) view).getWeavedId() : null;
        Map<String, Presenter<?>> presenters = null;
        P presenter = null;
        if (id != null) {
            presenters = PRESENTERS.get(activityIdOf(id));
            if (presenters == null) {
                presenters = new HashMap<>();
                PRESENTERS.put(activityIdOf(id), presenters);
            }
            presenter = (P) presenters.get(id + SEPARATOR + key);
        }
        if (presenter == null) {
            presenter = provider.get();
            if (presenter instanceof Presenter) {
                if (presenters != null) {
                    presenters.put(id + SEPARATOR + key, (Presenter<?>) presenter);
                }
                ((Presenter<?>) presenter).onCreate(savedPresenterState(view, key));
            }
        }
        if (presenter instanceof Presenter && view instanceof MvpView) {
            ((Presenter<MvpView>) presenter).attachView((MvpView) view);
        }
        return presenter;
    }

    public void savePresenter(Bundle out, String key, Object presenter) {
        if (presenter instanceof Presenter) {
            Bundle state = new Bundle();
            ((Presenter<?>) presenter).onSaveState(state);
            out.putBundle(PRESENTER_KEY_PREFIX + key, state);
        }
    }

    // Fragment onDestroyView: the view goes, the presenter stays for the next view.
    public void detachPresenter(Object fragment, String key, Object presenter) {
        if (presenter instanceof Presenter && ((Presenter<?>) presenter).getView() != null) {
            ((Presenter<?>) presenter).detachView();
        }
    }

    // Activity/fragment onDestroy, view detach: the presenter is destroyed unless its screen comes back
    // (configuration change, saved state).
    public void destroyPresenter(Object ui, String key, Object presenter) {
        detachPresenter(ui, key, presenter);
        String id = ui instanceof WeavedObject ? ((WeavedObject) ui).getWeavedId() : null;
        if (ui instanceof Activity) {
            if (((Activity) ui).isFinishing()) {
                destroyAll(id, presenter);
            }
        } else if (ui instanceof Fragment) {
            Fragment fragment = (Fragment) ui;
            if (isFinishing(fragment.getActivity()) || (fragment.isRemoving() && !isWeavedStateSaved(ui))) {
                destroy(id, key, presenter);
            }
        } else if (ui instanceof View) {
            if (isFinishing(activityOf(((View) ui).getContext())) || !isWeavedStateSaved(ui)) {
                destroy(id, key, presenter);
            }
        } else {
            destroy(id, key, presenter);
        }
    }

    // The names MainActivity calls the manager by (the other names inherit those that mean the same).

    public String dependenciesFor(Activity activity) {
        return obtainWeavedId(activity);
    }

    public <P> P obtain(Object view, String key, Provider<P> provider) {
        return providePresenter(view, key, provider);
    }

    public void save(Bundle out, String key, Object presenter) {
        savePresenter(out, key, presenter);
    }

    public void saveId(Bundle out, String weavedId) {
        saveWeavedId(out, weavedId);
    }

    // onDestroy
    public void release(Object ui, String key, Object presenter) {
        destroyPresenter(ui, key, presenter);
    }

    private void destroy(String id, String key, Object presenter) {
        if (id == null) {
            if (presenter instanceof Presenter) {
                ((Presenter<?>) presenter).onDestroy();
            }
            return;
        }
        Map<String, Presenter<?>> presenters = PRESENTERS.get(activityIdOf(id));
        Presenter<?> kept = presenters != null ? presenters.remove(id + SEPARATOR + key) : null;
        if (kept != null) {
            kept.onDestroy();
        }
        if (presenters != null && presenters.isEmpty()) {
            PRESENTERS.remove(activityIdOf(id));
        }
    }

    // The activity is finishing: all presenters of it and its fragments and views go.
    private void destroyAll(String activityId, Object presenter) {
        if (activityId == null) {
            destroy(null, null, presenter);
            return;
        }
        Map<String, Presenter<?>> presenters = PRESENTERS.remove(activityIdOf(activityId));
        if (presenters != null) {
            for (Presenter<?> kept : presenters.values()) {
                kept.onDestroy();
            }
        }
    }

    private static String savedWeavedId(Object ui) {
        Bundle state = ui instanceof WeavedObject ? ((WeavedObject) ui).getWeavedState() : null;
        return state != null ? state.getString(ID_KEY) : null;
    }

    private static Bundle savedPresenterState(Object view, String key) {
        Bundle state = view instanceof WeavedObject ? ((WeavedObject) view).getWeavedState() : null;
        return state != null ? state.getBundle(PRESENTER_KEY_PREFIX + key) : null;
    }

    private static boolean isWeavedStateSaved(Object ui) {
        return ui instanceof WeavedObject && ((WeavedObject) ui).isWeavedStateSaved();
    }

    private static boolean isFinishing(Activity activity) {
        return activity != null && activity.isFinishing();
    }

    private static String activityIdOf(String weavedId) {
        int end = weavedId.indexOf(SEPARATOR);
        return end < 0 ? weavedId : weavedId.substring(0, end);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
