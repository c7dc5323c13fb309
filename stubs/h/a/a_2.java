// Stand-in of the bottom-sheet image picker h.a.a_2 (TedBottomPicker's builder, obfuscated; no
// registry serves it): it hands back the images the user picks. Here the system's own picker
// (ACTION_GET_CONTENT, several images) does the picking, so the sheet's look (camera and gallery
// tiles, peek height, spacing, button text) has nowhere to go and is only kept. The picked images
// are copied into the app's cache and go as files (`file://`, as the bottom picker hands them
// back and as MessageSender reads them), through d_2 (OnMultiImageSelectedListener, `a(uris)` =
// onImagesSelected), to the activity the picker was made for and to its shown fragments that
// listen (the conversation screens); picking none shows the empty-selection text.
package h.a;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class a_2 {
    private boolean showCamera;
    private boolean showGallery;
    private int peekHeightResId;
    private int spacing;
    private int completeButtonTextResId;
    private int emptySelectionTextResId;

    /** The picker is shown over this activity, which the picked images go back to. */
    public a_2(Context activity) {
    }

    /** showCameraTile. */
    public a_2 a(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** showGalleryTile. */
    public a_2 b(boolean showGallery) {
        this.showGallery = showGallery;
        return this;
    }

    /** setPeekHeightResId. */
    public a_2 f(int peekHeightResId) {
        this.peekHeightResId = peekHeightResId;
        return this;
    }

    /** setSpacing. */
    public a_2 g(int spacing) {
        this.spacing = spacing;
        return this;
    }

    /** setCompleteButtonText. */
    public a_2 b(int completeButtonTextResId) {
        this.completeButtonTextResId = completeButtonTextResId;
        return this;
    }

    /** setEmptySelectionText. */
    public a_2 c(int emptySelectionTextResId) {
        this.emptySelectionTextResId = emptySelectionTextResId;
        return this;
    }

    /** create. */
    public Picker a() {
        Picker picker = new Picker();
        Bundle arguments = new Bundle();
        arguments.putInt(Picker.EMPTY_SELECTION_TEXT, emptySelectionTextResId);
        picker.setArguments(arguments);
        return picker;
    }

    /** OnMultiImageSelectedListener. */
    public interface d_2 {
        void a(ArrayList<Uri> uris);
    }

    /** The picker itself: a fragment without a view that asks the system for images. */
    public static class Picker extends Fragment {
        static final String EMPTY_SELECTION_TEXT = "emptySelectionText";
        private static final int REQUEST_IMAGES = 1;

        /** show. */
        public void a(FragmentManager fragmentManager) {
            fragmentManager.beginTransaction().add(this, "image_picker").commit();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent, REQUEST_IMAGES);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_IMAGES) {
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(cached(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    uris.add(cached(data.getData()));
                }
            }
            if (uris.isEmpty()) {
                Toast.makeText(getActivity(), getArguments().getInt(EMPTY_SELECTION_TEXT), Toast.LENGTH_SHORT).show();
            } else {
                if (getActivity() instanceof d_2) {
                    ((d_2) getActivity()).a(uris);
                }
                handBack(getActivity().getSupportFragmentManager(), uris);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        /** The picked image as a file of the app's cache. */
        private Uri cached(Uri picked) {
            try (InputStream in = getActivity().getContentResolver().openInputStream(picked)) {
                File file = File.createTempFile("picked", null, getActivity().getCacheDir());
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return Uri.fromFile(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        /** Hands the images to every shown fragment of the activity that listens for them. */
        private static void handBack(FragmentManager fragmentManager, ArrayList<Uri> uris) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment != null && fragment.isAdded()) {
                    if (fragment instanceof d_2) {
                        ((d_2) fragment).a(uris);
                    }
                    handBack(fragment.getChildFragmentManager(), uris);
                }
            }
        }
    }
}
