/*
 * Hosts ImageViewerFragment full screen, building it from the extra field and hiding the status
 * and navigation bars. In onCreate, the weaved state and id setters and ImageViewerExtras.inject
 * run before super.onCreate, and the system UI flags are applied to the decor view afterward.
 */
package com.rendanor.zeromessenger.ui.conversation.imageviewer;

import android.os.Bundle;
import android.view.View;

import com.rendanor.zeromessenger.ui.BaseFragment;
import com.rendanor.zeromessenger.ui.FragmentActivity;

import d.c.d_2;

/**
 * Full-screen (immersive) host of the image viewer; opened from a conversation with the image's url and key.
 */
public class ImmersiveImageViewerActivity extends FragmentActivity {

    ImageUrlKey extra;

    @Override
    protected BaseFragment createContentFragment() {
        // Passes extra to the fragment's factory. If extra is still null, the fragment gets a null
        // key.
        return ImageViewerFragment.newImageViewerFragment(extra);
    }

    @Override
    protected boolean hasOwnToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setWeavedState(savedInstanceState);
        setWeavedId(d_2.a().a(this));
        ImageViewerExtras.inject(this);
        super.onCreate(savedInstanceState);

        // In sticky immersive mode, the bars reappear briefly on an edge swipe and hide again on
        // their own. LAYOUT_STABLE keeps the content from being laid out again as they come and
        // go.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
