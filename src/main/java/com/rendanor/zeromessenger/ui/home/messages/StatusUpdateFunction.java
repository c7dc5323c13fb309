/*
 * RxJava BiFunction that pairs a typing count with a status: ConversationItem.applyTypingCount
 * applies the Integer to the ConversationStatusInfo, and that same status object is returned.
 */
package com.rendanor.zeromessenger.ui.home.messages;

import com.rendanor.zeromessenger.ui.view.conversationstatus.ConversationStatusInfo;

import io.reactivex.functions.BiFunction;

public final class StatusUpdateFunction
  implements BiFunction {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  public static final StatusUpdateFunction INSTANCE = new StatusUpdateFunction();

  private StatusUpdateFunction() {
  }

  @Override
  public final Object apply(Object first, Object second) throws Exception {
    Integer integer = (Integer) first;
    ConversationStatusInfo conversationStatusInfo = (ConversationStatusInfo) second;
    ConversationItem.applyTypingCount(integer, conversationStatusInfo);
    return conversationStatusInfo;
  }
}
