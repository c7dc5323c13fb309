// Stand-in: obfuscated name of the woven-activity contract (weaver.core.api.state.WeavedObject);
// activities answer "state saved" as isStateSaved().
package g.a.a.b;

import weaver.core.api.state.WeavedObject;

public interface a_2 extends WeavedObject {

    boolean isStateSaved();

    @Override
    default boolean isWeavedStateSaved() {
        return isStateSaved();
    }
}
