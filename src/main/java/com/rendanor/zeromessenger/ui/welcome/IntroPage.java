/*
 * Defines the fixed set of intro pages, each holding resource ids for an icon, a title, an
 * optional subtitle, the icon's width and height dimensions and a tint color. Pages are shown in
 * declaration order because the adapter indexes values() by position, so THREE's content appears
 * second and TWO's third.
 */
package com.rendanor.zeromessenger.ui.welcome;

import com.rendanor.zeromessenger.R;

public enum IntroPage {
    /**
     * A subtitle id of 0 marks a page with no subtitle, and the adapter hides the subtitle view
     * for it.
     */
    ONE(R.drawable.ic_logo_slice, R.string.welcome_to_zero, 0, R.dimen.logo_width, R.dimen.logo_height, R.color.ghost_green),
    THREE(R.drawable.buzz, R.string.buzz, R.string.securely_chat, R.dimen.buzz_width, R.dimen.buzz_height, R.color.dark_blue),
    TWO(R.drawable.ic_live_onboard, R.string.live, R.string.no_messages_stored, R.dimen.live_width, R.dimen.live_height, R.color.ghost_green),
    FOUR(R.drawable.burn, R.string.burn, R.string.burn_contacts_and_chats, R.dimen.burn_width, R.dimen.burn_height, R.color.red);

    private int iconRes;
    private int titleRes;
    private int subtitleRes;
    private int widthRes;
    private int heightRes;
    private int colorRes;

    IntroPage(int iconRes, int titleRes, int subtitleRes, int widthRes, int heightRes, int colorRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.colorRes = colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public int getWidthRes() {
        return widthRes;
    }

    public int getHeightRes() {
        return heightRes;
    }

    public int getColorRes() {
        return colorRes;
    }
}
