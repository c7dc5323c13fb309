/*
 * Copies the values in a DynamicBottomSheetDialogFragment's arguments Bundle into its fields, one
 * key per field, through the reader from a_2.a.
 */
package com.rendanor.zeromessenger.ui.view;

import g.a.a.a.a_2;

abstract class DynamicBottomSheetDialogFragmentArgs {
    public static void readArguments(DynamicBottomSheetDialogFragment result) {
        // With no arguments Bundle, every field keeps the value it already had.
        if (result.getArguments() == null) {
            return;
        }
        a_2 reader = a_2.a(result.getArguments());
        // Each call hands the reader a key and the field's present value, and the field is
        // reassigned from the result; the requestId key feeds position.
        result.title = reader.a("<Arg-title>", result.title);
        result.description = reader.a("<Arg-description>", result.description);
        result.confirmText = reader.a("<Arg-confirmationButtonText>", result.confirmText);
        result.cancelText = reader.a("<Arg-cancelButtonText>", result.cancelText);
        result.iconResId = reader.a("<Arg-icon>", result.iconResId);
        result.iconTintColor = reader.a("<Arg-iconTint>", result.iconTintColor);
        result.confirmBackgroundResId = reader.a("<Arg-confirmationButtonBackground>", result.confirmBackgroundResId);
        result.position = reader.a("<Arg-requestId>", result.position);
    }
}
