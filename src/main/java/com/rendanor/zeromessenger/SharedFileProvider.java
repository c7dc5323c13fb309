package com.rendanor.zeromessenger;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Images.ImageColumns;
import android.support.v4.content.FileProvider;

/**
 * This FileProvider does the same as a regular file provider but intercepts certain queries. When
 * these columns are present just respond with 0.
 */
public class SharedFileProvider extends FileProvider {
  /**
   * Matches only a projection of exactly the orientation column. A null projection, or one with
   * more or other columns, returns null and falls through.
   */
  private Cursor createOrientationCursor(String[] projection) {
    if (projection != null && projection.length == 1 && projection[0].equals(ImageColumns.ORIENTATION)) {
      // One row reporting orientation 0, meaning no rotation.
      Object[] row = {0};
      MatrixCursor matrixCursor = new MatrixCursor(projection, 1);
      matrixCursor.addRow(row);
      return matrixCursor;
    }

    return null;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    Cursor orientationCursor = createOrientationCursor(projection);

    if (orientationCursor != null) {
      return orientationCursor;
    }

    // Every other query gets the normal FileProvider answer.
    return super.query(uri, projection, selection, selectionArgs, sortOrder);
  }
}
