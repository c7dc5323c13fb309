package com.rendanor.zeromessenger.ui.home.messages;

import com.rendanor.zeromessenger.ui.view.conversationstatus.ConversationStatusInfo;

import i.a.y.b_2;

public final class StatusUpdateFunction
  implements b_2 {
  public static final StatusUpdateFunction INSTANCE = new StatusUpdateFunction();

  private StatusUpdateFunction() {
  }

  @Override
  public final Object a(Object first, Object second) throws Exception {
    Integer integer = (Integer) first;
    ConversationStatusInfo conversationStatusInfo = (ConversationStatusInfo) second;
    ConversationItem.access$5200(integer, conversationStatusInfo);
    return conversationStatusInfo;
  }
}
