// Stand-in: another name of the in-house woven-object contract (weaver.core.api.state.WeavedObject),
// for views that answer "state saved" as isStateSaved().
package stateweave.android.support.view;

import weaver.core.api.state.WeavedObject;

public interface WeavedView extends WeavedObject {

    boolean isStateSaved();

    @Override
    default boolean isWeavedStateSaved() {
        return isStateSaved();
    }
}
