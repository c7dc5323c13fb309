/*
 * Copies the direct-conversation UUID from a fragment's arguments into its field, passing the
 * current field value as the fallback; without arguments the field is left unchanged.
 */
package com.rendanor.zeromessenger.ui.home.messages;

import g.a.a.a.a_2;
import g.a.a.b.b_2;

abstract class ArgumentsReader implements b_2 {
	public static void readDirectConversationArg(MessagesFragment _fragment) {
		if (_fragment.getArguments() == null) return;
		_fragment.directConversationUuid = a_2.a(_fragment.getArguments()).a("<Arg-mDirectToConversationUuid>", _fragment.directConversationUuid);
	}
}
