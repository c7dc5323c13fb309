/*
 * Callbacks that GroupInfoPresenter makes on its screen: showing the conversation and the online
 * mask, reporting rename progress or failure, and closing.
 */
package com.rendanor.zeromessenger.ui.groupinfo;

import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.GroupConversation;

import d.c.c_2;

public interface GroupInfoView extends c_2 {
  void closeScreen();

  void showConversation(GroupConversation conversation, Contact contact);

  void showOnlineStatus(int selectionMask);

  void showRenameError(Throwable error);

  void onRenameStarted();

  void onActionFinished();
}
