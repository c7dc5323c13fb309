/*
 * Checks that QrCodePage turns a link into a QR code image that a scanner decodes back to the same
 * text. The test hands the link to the page, pulls the bitmap out of the page's image view, feeds
 * its pixels to the ZXing reader and compares the decoded text with the input.
 */
package com.rendanor.zeromessenger.ui.addcontact;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rendanor.zeromessenger.R;
import java.util.Collections;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QrCodePageTest {

    /** The invitation's link is shown as a QR code that reads back whole: the scanning phone takes its last 36 characters as the invitation uuid. */
    @Test
    public void showsTheInvitationLinkAsAQrCodeThatReadsBack() throws Exception {
        // The link ends in the 36-character string form of a UUID, the part that the test's doc
        // comment says a scanning phone keeps as the invitation id.
        String link = "https://socket.chat-backend.example/invite?id=" + UUID.fromString("3f2b8c1e-9d4a-4e6b-8f0c-2a7d5e9b1c43");
        QrCodePage page = new QrCodePage(RuntimeEnvironment.getApplication());
        page.setCodeData(link);

        Bitmap code = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.image)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns the ARGB pixels into black and white modules before decoding.
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));

        // PURE_BARCODE makes the reader assume the image holds nothing but the code, so the drawn
        // bitmap must decode without a search for the code inside a larger picture.
        assertEquals(link, new QRCodeReader().decode(scanned, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }
}
