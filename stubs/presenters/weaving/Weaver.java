// Stand-in: another name of the in-house presenter manager (core.mvp.Weaver), with the member names
// the conversation fragments' members injectors call it by;
// members are matched by lifecycle step, not by name.
package presenters.weaving;

import javax.inject.Provider;

public class Weaver extends core.mvp.Weaver {

    private static final Weaver INSTANCE = new Weaver();

    public static Weaver getInstance() {
        return INSTANCE;
    }

    // members injection
    public <P> P bind(Object view, String key, Provider<P> provider) {
        return providePresenter(view, key, provider);
    }
}
