package com.rendanor.zeromessenger.ui.receiveinvitation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.BaseFragment;

/** Stands in the QR code tab while the camera may not be used; leads to the app's system settings. */
public class NoCameraPermissionFragment extends BaseFragment {

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_no_camera_permission;
  }

  @Override
  protected void setupView(View view, Bundle savedInstanceState) {
    super.setupView(view, savedInstanceState);
    view.findViewById(R.id.open_settings).setOnClickListener(v -> onClickOpenSettings());
  }

  /**
   * Opens the system details screen for this app's package, where the camera can be granted. The
   * URI has the form "package:" plus the package name.
   */
  void onClickOpenSettings() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", getContext().getPackageName(), null));
    startActivity(intent);
  }
}
