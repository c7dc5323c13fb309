// Stand-in: obfuscated name of the in-house MVP view marker (core.mvp.MvpView).
package d.c;

import core.mvp.MvpView;

public interface c_2 extends MvpView {
}
