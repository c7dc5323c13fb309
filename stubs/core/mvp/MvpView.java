// Stand-in of the in-house MVP framework's view marker (the app's weaving runtime, not served by any
// registry): every screen, fragment or view a presenter talks to implements it.
package core.mvp;

public interface MvpView {
}
