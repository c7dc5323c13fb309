/*
 * Reads the message UUID of a message bottom sheet from its arguments Bundle; when the fragment
 * has no arguments, the field keeps its current value.
 */
package com.rendanor.zeromessenger.ui.conversation.bottomsheets;

import android.os.Bundle;

abstract class BaseMessageArgumentInjector implements g.a.a.b.b_2 {

public static void inject(BaseMessageBottomSheetDialogFragment source) {
Bundle arguments = source.getArguments();
if (arguments == null) {
return;
}
source.messageUuid = g.a.a.a.a_2.a(arguments).a(
"<Arg-mMessageUuid>", source.messageUuid );
}
}
