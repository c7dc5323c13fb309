/*
 * Abstract base for direct-message bottom sheets: it returns one fixed layout resource, and
 * subclasses supply the message view through createMessageView.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets.p2p;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.bottomsheets.BaseMessageBottomSheetDialogFragment;

public abstract class DirectMessageBottomSheetDialogFragment extends BaseMessageBottomSheetDialogFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.bottom_sheet_dialog_fragment_7_direct_message;
    }
}
