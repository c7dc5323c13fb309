/*
 * Shows a bottom-sheet dialog with a title, a description, an optional icon, a confirm button and
 * an optional cancel button, and reports the pressed button to an ActionListener along with a
 * caller-supplied position. onCreate reads the arguments into the plain fields before the
 * superclass runs. onCreateDialog then copies those fields into the view fields, so the view
 * fields must already be bound at that point. onAttach hands the activity to a helper and onDetach
 * unbinds it. Each button handler calls the listener first and then dismisses the sheet.
 */
package com.rendanor.zeromessenger.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.widget.ImageViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseBottomSheetDialogFragment;

public class DynamicBottomSheetDialogFragment extends BaseBottomSheetDialogFragment {
    TextView mTitleLabel;
    TextView mDescription;
    TextView mConfirmationButton;
    TextView mCancelButton;
    ImageView mIconView;

    public interface ActionListener {
        void onConfirm(int position);

        void onCancel(int position);
    }

    /**
     * Both click handlers call this without a null check, so it must be set before either button
     * can be pressed.
     */
    ActionListener listener;
    /**
     * Returned unchanged to whichever callback fires, so the caller can tell which item the dialog
     * was shown for.
     */
    int position;
    String title;
    String description;
    int iconResId;
    int iconTintColor;
    String confirmText;
    String cancelText;
    int confirmBackgroundResId;

    void onCancelButtonClicked() {
        listener.onCancel(position);
        dismiss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dynamic_bottom_sheet_dialog_fragment;
    }

    void onConfirmationButtonClicked() {
        listener.onConfirm(position);
        dismiss();
    }

    @Override
    protected void onContentReady() {
        super.onContentReady();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DynamicBottomSheetDialogFragmentHelper.bindActivity(this, activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // set background to be transparent
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        mTitleLabel.setText(title);
        mDescription.setText(description);

        // A resource id of 0 means no icon and hides the view; the tint below is applied in both
        // cases.
        if (iconResId == 0) {
            mIconView.setVisibility(View.GONE);
        } else {
            mIconView.setImageResource(iconResId);
        }

        ImageViewCompat.setImageTintList(mIconView, ColorStateList.valueOf(iconTintColor));

        mConfirmationButton.setText(confirmText);

        // A null cancel text hides the cancel button and leaves a single-button sheet; the confirm
        // button is always shown.
        if (cancelText == null) {
            mCancelButton.setVisibility(View.GONE);
        } else {
            mCancelButton.setText(cancelText);
        }

        mConfirmationButton.setBackgroundResource(confirmBackgroundResId);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so the fields are filled before any later
        // lifecycle step such as onCreateDialog uses them.
        DynamicBottomSheetDialogFragmentArgs.readArguments(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        // Pairs with the bindActivity call in onAttach.
        DynamicBottomSheetDialogFragmentHelper.unbind(this);
        super.onDetach();
    }
}
