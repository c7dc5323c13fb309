// Stand-in of the in-house MVP framework's base presenter (the app's weaving runtime, not served by any
// registry). The Weaver creates one per screen and key, keeps it across configuration changes, attaches
// and detaches the view, hands it its saved sub-Bundle and destroys it at the end of its screen.
package core.mvp;

public abstract class Presenter<V extends MvpView> {

    private V view;

    // Called once, right after the presenter is created, with the state it saved before (or null).
    public void onCreate(Object savedState) {
    }

    public void attachView(V view) {
        this.view = view;
    }

    // The attached view, null while detached.
    public V getView() {
        return view;
    }

    public void detachView() {
        view = null;
    }

    // outState is the presenter's own sub-Bundle of the host's saved state.
    public void onSaveState(Object outState) {
    }

    // Final teardown; subclasses release what they hold and call super.
    public void onDestroy() {
        view = null;
    }
}
