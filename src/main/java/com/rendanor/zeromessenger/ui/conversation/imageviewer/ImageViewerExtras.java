/*
 * Fills the activity's extra field from its launching intent's extras through the a_2 reader. If
 * there is no intent or no extras bundle, the field is left untouched.
 */
package com.rendanor.zeromessenger.ui.conversation.imageviewer;

import android.content.Intent;

import g.a.a.b.a_2;

abstract class ImageViewerExtras implements a_2 {
    public static void inject(final ImmersiveImageViewerActivity target) {
        Intent intent = target.getIntent();
        if (intent != null  &&  intent.getExtras() != null) {
            g.a.a.a.a_2 reader = g.a.a.a.a_2.a(intent.getExtras());
            target.extra = reader.a("<Extra-image>", target.extra);
        }
    }
}
