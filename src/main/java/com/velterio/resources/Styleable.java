package com.velterio.resources;

import com.rendanor.zeromessenger.R;

/**
 * The attributes of {@code <declare-styleable name="FlowLayout">}, as aapt lays them out in R.styleable.
 */
public final class Styleable {
    /**
     * Each FlowLayout_* value is an index into this array as returned by obtainStyledAttributes,
     * not an attribute id.
     */
    public static final int[] FlowLayout = R.styleable.FlowLayout;
    public static final int FlowLayout_horizontalPadding = R.styleable.FlowLayout_horizontalPadding;
    public static final int FlowLayout_verticalPadding = R.styleable.FlowLayout_verticalPadding;
}
