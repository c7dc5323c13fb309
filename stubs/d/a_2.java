// Stand-in: obfuscated name of the app's fragment factory (app.fragmentfactory.FragmentFactory).
package d;

import app.fragmentfactory.FragmentFactory;

import com.rendanor.zeromessenger.ui.call.CallFragment;
import com.rendanor.zeromessenger.ui.groupinfo.GroupContactBottomSheetDialogFragment;
import com.rendanor.zeromessenger.ui.view.BurnTimerBottomSheet;
import com.rendanor.zeromessenger.ui.view.DynamicBottomSheetDialogFragment;

import java.util.UUID;

public class a_2 extends FragmentFactory {

    public static CallFragment a(boolean isIncomingCall, UUID callContact) {
        return newCallFragment(isIncomingCall, callContact);
    }

    public static BurnTimerBottomSheet a(int requestId, String conversationId) {
        return newBurnTimerBottomSheet(requestId, conversationId);
    }

    public static DynamicBottomSheetDialogFragment a(String title, String description, String confirmationButtonText, String cancelButtonText, int icon, int iconTint, int confirmationButtonBackground, int requestId) {
        return newDynamicBottomSheet(title, description, confirmationButtonText, cancelButtonText, icon, iconTint, confirmationButtonBackground, requestId);
    }

    public static GroupContactBottomSheetDialogFragment a(UUID groupConversationUuid, UUID contactUuid) {
        return newGroupContactBottomSheet(groupConversationUuid, contactUuid);
    }
}
