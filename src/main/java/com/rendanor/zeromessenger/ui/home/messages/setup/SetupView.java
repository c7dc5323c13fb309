package com.rendanor.zeromessenger.ui.home.messages.setup;

import com.rendanor.zeromessenger.ui.home.messages.HomeBannerState;

import d.c.c_2;

public interface SetupView extends c_2 {

    // null hides the card
    void showCard(HomeBannerState info);
}
