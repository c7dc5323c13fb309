// Stand-in: another name of the in-house base presenter (core.mvp.Presenter).
package fragmentfactory.mvp;

public abstract class Presenter<V extends MvpView> extends core.mvp.Presenter<V> {
}
