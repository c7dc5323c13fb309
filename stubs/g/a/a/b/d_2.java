// Stand-in: obfuscated name of the woven-view contract (weaver.core.api.state.WeavedObject);
// a() is "state saved".
package g.a.a.b;

import weaver.core.api.state.WeavedObject;

public interface d_2 extends WeavedObject {

    boolean a();

    @Override
    default boolean isWeavedStateSaved() {
        return a();
    }
}
