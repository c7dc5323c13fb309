/*
 * Declares no methods; it only types ContactUuidPresenter's view.
 */
package com.rendanor.zeromessenger.presenter.group;

import d.c.c_2;

public interface ContactUuidView extends c_2 {
}
