/*
 * Glide target that receives a downloaded image file and shows it as a RoundedBitmapDrawable.
 * onResourceReady does every step in order: it reads the whole file, decrypts it with the key in
 * imageUrlKey, measures the image, picks a sample size for the requested width and height,
 * decodes, and sets the result on the ImageView. A read, decryption or decoding failure is logged
 * and leaves the ImageView as it was.
 */
package com.rendanor.zeromessenger.ui.conversation.imageviewer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Shows an image message. Glide hands over the downloaded file, still encrypted with the message's key
 * (AES-CBC with a zero IV, as MessageSender uploads it); it is decrypted, scaled down to the size asked
 * for and shown with the given corner radius.
 */
public class ImageViewerPresenter extends SimpleTarget<File> {
    private final ImageView imageView;
    private final ImageUrlKey imageUrlKey;
    private final int width;
    private final int height;
    private final int corner;

    public ImageViewerPresenter(ImageView imageView, ImageUrlKey imageUrlKey, int width, int height, int corner) {
        // The same width and height are passed to Glide as the target's size and kept here to
        // choose the sample size.
        super(width, height);
        this.imageView = imageView;
        this.imageUrlKey = imageUrlKey;
        this.width = width;
        this.height = height;
        this.corner = corner;
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        try {
            byte[] image = decrypt(read(resource));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating any pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(image, 0, image.length, options);
            options.inSampleSize = 1;
            // Doubles the sample size while the next halving would still be at least width by
            // height, so the decoded image is not smaller than requested in either dimension
            // unless the source already is. Example: a 4000 x 3000 image for 1000 x 700 goes 1, 2,
            // 4 and decodes at 1000 x 750.
            while (options.outWidth / (options.inSampleSize * 2) >= width
                    && options.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length, options);
            // Null means BitmapFactory could not decode the decrypted bytes. The method logs and
            // returns, leaving the view unchanged.
            if (bitmap == null) {
                Timber.w("Not an image: %s", imageUrlKey);
                return;
            }
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
            // The radius is in pixels; 0 leaves square corners.
            drawable.setCornerRadius(corner);
            imageView.setImageDrawable(drawable);
        } catch (IOException | GeneralSecurityException e) {
            Timber.e(e, "Failed to open image %s", imageUrlKey);
        }
    }

    private byte[] decrypt(byte[] encrypted) throws GeneralSecurityException {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        // With PKCS5PADDING, doFinal checks and strips the padding, so the returned array holds
        // only the image bytes.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(imageUrlKey.getKey(), "AES"), new IvParameterSpec(new byte[16]));
        return aes.doFinal(encrypted);
    }

    private static byte[] read(File file) throws IOException {
        // The array is sized from the file length up front. The loop keeps reading because a
        // single read call may return fewer bytes than asked.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // A negative count before the array is full means the stream ended early, for
                // example because the file shrank after its length was taken.
                if (n < 0) {
                    throw new IOException("File ended early: " + file);
                }
                read += n;
            }
        }
        return bytes;
    }
}
