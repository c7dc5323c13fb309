/*
 * Callbacks ResetPresenter uses to open and close the loading state around a reset.
 */
package com.rendanor.zeromessenger.ui.home.settings.reset;

import d.c.c_2;

public interface ResetView extends c_2 {
    void showLoading();
    void hideLoading();
}
