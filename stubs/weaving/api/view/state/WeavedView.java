// Stand-in: another name of the in-house woven-object contract (weaver.core.api.state.WeavedObject),
// for views that answer "state saved" as isSaveRequested().
package weaving.api.view.state;

import weaver.core.api.state.WeavedObject;

public interface WeavedView extends WeavedObject {

    boolean isSaveRequested();

    @Override
    default boolean isWeavedStateSaved() {
        return isSaveRequested();
    }
}
