/*
 * Lets fragments start login; in LoginActivity, true clears the existing task first.
 */
package com.rendanor.zeromessenger.ui.login;

public interface LoginNavigator {
    void startLogin(boolean removeIntent);
}
