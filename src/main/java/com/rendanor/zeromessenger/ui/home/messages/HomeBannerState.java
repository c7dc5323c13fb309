package com.rendanor.zeromessenger.ui.home.messages;

// The card at the top of the conversation list: which setup step it asks for
public class HomeBannerState {

    public enum HomeBannerType {
        SETUP_PASSCODE,
        SETUP_DESTRUCTIVE_PASSCODE,
        SWIPE_TO_BURN,
        ADD_CONTACT
    }

    private final HomeBannerType type;

    public HomeBannerState(HomeBannerType type) {
        this.type = type;
    }

    public HomeBannerType getType() {
        return type;
    }
}
