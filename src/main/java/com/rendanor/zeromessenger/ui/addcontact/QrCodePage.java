/*
 * Turns a string into a QR code bitmap with ZXing and shows it, with an optional description line
 * below. setCode and setCodeData end in the same path. Null clears the image, and any other text
 * is encoded on the calling thread into a bitmap of about CODE_SIZE square, which is then set on
 * the image view.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rendanor.zeromessenger.R;

/** The QR code tab of an invitation: the invitation's link drawn as a QR code, and a line about it. */
public class QrCodePage extends LinearLayout {

  /**
   * Width and height in pixels asked of the QR writer. The bitmap is built at whatever size the
   * returned matrix reports.
   */
  private static final int CODE_SIZE = 512;

  private final ImageView codeView;
  private final TextView descriptionView;

  public QrCodePage(Context context) {
    this(context, null);
  }

  public QrCodePage(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    LayoutInflater.from(context).inflate(R.layout.view_qr_code_page, this, true);
    codeView = (ImageView) findViewById(R.id.image);
    descriptionView = (TextView) findViewById(R.id.description);
  }

  public void setCode(String qrCodeData) {
    // The string is encoded again on every call. Null sets no bitmap, which removes the previous
    // image.
    codeView.setImageBitmap(qrCodeData == null ? null : encode(qrCodeData));
  }

  public void setCodeData(String qrCodeData) {
    setCode(qrCodeData);
  }

  /** null hides the line. */
  public void setCodeDescription(String description) {
    descriptionView.setText(description);
    descriptionView.setVisibility(description == null ? View.GONE : View.VISIBLE);
  }

  private static Bitmap encode(String data) {
    BitMatrix matrix;
    try {
      matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE);
    } catch (WriterException e) {
      // Rethrown unchecked, so an encoding failure reaches the caller of setCode instead of
      // leaving an empty image.
      throw new IllegalArgumentException("Cannot draw " + data + " as a QR code", e);
    }
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    // One int per pixel in row-major order: pixel (x, y) sits at y * width + x. For example, x =
    // 3, y = 2 on a 512-wide matrix is index 1027.
    int[] pixels = new int[width * height];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
      }
    }
    // setPixels with a stride of width copies the whole array row by row into the new bitmap.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
  }
}
