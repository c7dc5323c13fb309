/*
 * Full-screen image viewer. It takes an ImageUrlKey from its arguments, asks Glide for the
 * still-encrypted file behind it, and lets ImageViewerPresenter decrypt it and show it in mImage
 * at screen size. newImageViewerFragment writes the key into the arguments and onCreate reads it
 * back under the same string, so the two must stay in step.
 */
package com.rendanor.zeromessenger.ui.conversation.imageviewer;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.service.ServiceHolder;
import com.rendanor.zeromessenger.ui.BaseFragment;

import fragment.arguments.bundle.builder.ArgumentReader;

/**
 * Shows one image of a conversation over the whole screen; a tap closes the viewer.
 */
public class ImageViewerFragment extends BaseFragment {

    ImageView mImage;

    ImageUrlKey mImageUrlKey;

    ServiceHolder imageCache;

    public static ImageViewerFragment newImageViewerFragment(ImageUrlKey imageUrlKey) {
        ImageViewerFragment f = new ImageViewerFragment();
        ArgumentReader ar = new ArgumentReader();
        // ImageUrlKey is Serializable, which lets it travel in the arguments bundle.
        ar.put("<Arg-mImageUrlKey>", imageUrlKey);
        f.setArguments(ar.build());
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The argument is read before super.onCreate, so mImageUrlKey is already set when the
            // base class runs.
            mImageUrlKey = ArgumentReader.from(getArguments()).get("<Arg-mImageUrlKey>", mImageUrlKey);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_image_viewer;
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // asFile hands the presenter a file rather than a decoded image, because the bytes must be
        // decrypted first. The display size in pixels becomes the presenter's target size, and
        // corner 0 leaves the corners square.
        Glide.with(this)
                .asFile()
                .load(mImageUrlKey)
                .into(new ImageViewerPresenter(mImage, mImageUrlKey, metrics.widthPixels, metrics.heightPixels, 0));
    }

    void onImageClicked() {
        // Closing goes through the activity's usual back handling.
        getActivity().onBackPressed();
    }
}
