// Stand-in: obfuscated name of the in-house base presenter (core.mvp.Presenter). The presenters override
// the obfuscated members, so each real member hands on to its obfuscated name, whose own body is the real one.
package d.c;

import core.mvp.Presenter;

public abstract class a_2<V extends c_2> extends Presenter<V> {

    @Override
    public void attachView(V view) {
        a(view);
    }

    public void a(V view) {
        super.attachView(view);
    }

    public V c() {
        return getView();
    }

    @Override
    public void onCreate(Object savedState) {
        b(savedState);
    }

    public void b(Object savedState) {
        super.onCreate(savedState);
    }

    @Override
    public void onSaveState(Object outState) {
        a(outState);
    }

    public void a(Object outState) {
        super.onSaveState(outState);
    }

    @Override
    public void onDestroy() {
        b();
    }

    public void b() {
        super.onDestroy();
    }

    public void attach(V view) {
        attachView(view);
    }

    public void detach() {
        detachView();
    }

    public void destroy() {
        onDestroy();
    }
}
