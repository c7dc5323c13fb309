// Stand-in: another name of the in-house MVP view marker (core.mvp.MvpView).
package fragmentfactory.mvp;

public interface MvpView extends core.mvp.MvpView {
}
