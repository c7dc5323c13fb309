/*
 * Copies the conversation id from a BaseConversationFragment's argument bundle into its
 * conversationId field. The field's current value is passed to the reader as the fallback. When no
 * bundle is set, the field is left untouched.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.os.Bundle;

import arguments.weaving.runtime.api.WeavedObject;
import arguments.weaving.runtime.reader.ArgumentReader;

abstract class ConversationArgumentsInjector implements WeavedObject
{

    public static void bindArguments(BaseConversationFragment frag)
    {
        Bundle args = frag.getArguments();

        if (args == null)
        {
            return;
        }

        ArgumentReader reader = ArgumentReader.from(args);

        frag.conversationId = reader.get("<Arg-mConversationUuid>", frag.conversationId);
    }
}
