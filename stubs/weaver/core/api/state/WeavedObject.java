// Stand-in of the in-house weaving runtime's contract for woven activities, fragments and views (not
// served by any registry): the presenter manager reads their id and saved state through it.
package weaver.core.api.state;

import android.os.Bundle;

public interface WeavedObject {

    String getWeavedId();

    // The saved-instance Bundle the host was created or restored with (null on a first start).
    Bundle getWeavedState();

    // Whether the host's onSaveInstanceState has run.
    boolean isWeavedStateSaved();
}
