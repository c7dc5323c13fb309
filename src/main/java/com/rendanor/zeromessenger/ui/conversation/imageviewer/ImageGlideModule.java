/*
 * Registers a Glide loader for ImageUrlKey models, so callers can pass an ImageUrlKey straight to
 * load. The factory wraps Glide's own GlideUrl-to-InputStream loader in a UrlLoader. Each request
 * is handed to that loader with the key's url alone, so the key bytes play no part in fetching.
 */
package com.rendanor.zeromessenger.ui.conversation.imageviewer;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Teaches Glide the app's image model: an {@link ImageUrlKey} is fetched from its url (the bytes stay
 * encrypted; {@link ImageViewerPresenter} opens them with the key). Named in the manifest as a GlideModule.
 */
public class ImageGlideModule implements com.bumptech.glide.module.GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Glide's own options
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // prepend places this factory ahead of any other ImageUrlKey-to-InputStream entry, so it
        // is tried first.
        registry.prepend(ImageUrlKey.class, InputStream.class, new ModelLoaderFactory<ImageUrlKey, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<ImageUrlKey, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                // The inner loader is taken from the multi factory when build runs, so fetching
                // uses whatever GlideUrl loader Glide has registered at that point.
                return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
            }

            @Override
            public void teardown() {
                // nothing held
            }
        });
    }

    private static class UrlLoader implements ModelLoader<ImageUrlKey, InputStream> {
        private final ModelLoader<GlideUrl, InputStream> urlLoader;

        UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
            this.urlLoader = urlLoader;
        }

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull ImageUrlKey model, int width, int height, @NonNull Options options) {
            // Only the url is wrapped. Width, height and options pass through unchanged.
            return urlLoader.buildLoadData(new GlideUrl(model.getUrl()), width, height, options);
        }

        @Override
        public boolean handles(@NonNull ImageUrlKey model) {
            // Accepts every key, so no ImageUrlKey is filtered out of this loader.
            return true;
        }
    }
}
