/*
 * Reads the isGroup flag from the starting Intent's extras into the activity, leaving it unchanged
 * when there is no intent or no extras.
 */
package com.rendanor.zeromessenger.ui.startnew;

import android.content.Intent;

import g.a.a.b.a_2;

abstract class StartNewConversationActivityExtras implements a_2 {

  public static void injectExtras(StartNewConversationActivity target) {  
    Intent intent = target.getIntent();
    if (intent == null || intent.getExtras() == null) return;
    target.isGroup
      = g.a.a.a.a_2.a(intent.getExtras()).a("<Extra-mIsGroup>", target.isGroup);
  }
}
