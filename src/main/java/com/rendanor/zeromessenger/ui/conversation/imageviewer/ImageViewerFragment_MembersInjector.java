/*
 * Fills an ImageViewerFragment's imageCache field from a ServiceHolder provider. create and the
 * constructor build the same injector. injectMembers rejects a null fragment with a
 * NullPointerException and calls the provider's get on each injection.
 */
package com.rendanor.zeromessenger.ui.conversation.imageviewer;

import com.rendanor.zeromessenger.service.ServiceHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImageViewerFragment_MembersInjector implements MembersInjector<ImageViewerFragment> {
  private final Provider<ServiceHolder> imageCacheProvider;

  public ImageViewerFragment_MembersInjector(Provider<ServiceHolder> imageCacheProvider) {
    this.imageCacheProvider = imageCacheProvider;
  }

  public static MembersInjector<ImageViewerFragment> create(Provider<ServiceHolder> imageCacheProvider) {
    return new ImageViewerFragment_MembersInjector(imageCacheProvider);
  }

  @Override
  public void injectMembers(ImageViewerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageCache = imageCacheProvider.get();
  }
}
