/*
 * Declares view callbacks for starting a group: progress, navigation and error.
 */
package com.rendanor.zeromessenger.presentation.groupconversation;

import d.c.c_2;

public interface GroupStarterView extends c_2 {

    void navigateToConversation();

    void showProgress();

    void showError();
}
