/*
 * Turns text or raw bytes into black-and-white barcode bitmaps, using ZXing to encode either a QR
 * code at the lowest error-correction level or an Aztec code. Every method follows the same path:
 * encode, read the module matrix, paint each dark module black and each light one white into a
 * row-major pixel array, copy that into an ARGB_8888 bitmap at one pixel per module, then scale it
 * to the requested size. The methods share no state. They differ only in symbology, in how the
 * input becomes bytes, in whether a timestamp is appended, and in whether encoding failures are
 * caught and turned into null or passed to the caller.
 */
package co.tallato.sdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import co.tallato.sdk.Api.ApiUtility;

import com.google.zxing.WriterException;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.nio.charset.Charset;
import java.util.GregorianCalendar;

public class QrBitmapFactory {

    /**
     * Returns null when the encoder throws, because the placeholder QRCode then has no matrix.
     * includeTimeStamp must not be null, since it is unboxed in the if.
     */
    public static Bitmap createQr(String stringToBeDisplayed, int heightInPixels, int widthInPixels, Boolean includeTimeStamp) {
        QRCode qrcode = new QRCode();
        // The timestamp is computed on every call but used only when includeTimeStamp is true. It
        // is joined with "|", so "ABC" becomes "ABC|" followed by the formatted current time.
        String timeStamp = ApiUtility.getSFromCalendar(new GregorianCalendar());

        try {
            if (includeTimeStamp)
                qrcode = Encoder.encode(stringToBeDisplayed + "|" + timeStamp, ErrorCorrectionLevel.L);
            else
                qrcode = Encoder.encode(stringToBeDisplayed, ErrorCorrectionLevel.L);
        } catch (WriterException e) {
            // The error is only printed, and control falls through to the null-matrix check below.
            e.printStackTrace();
        }

        // After a failed encode this is the placeholder's matrix, and the null check below sends
        // that case to the null return at the end.
        ByteMatrix av = qrcode.getMatrix();

        Bitmap bitmapG = null;
        if (av != null) {
            int width = av.getWidth();
            int height = av.getHeight();

            // One int per module in row-major order: module (x, y) lands at index y * width + x,
            // so x=3, y=2 in a 25-wide matrix is index 53.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // ByteMatrix cells are bytes, and only the value 1 counts as dark.
                    pixels[offset + x] = av.get(x, y) == 1 ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bm = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // The stride equals width because the array holds rows back to back with no padding.
            bm.setPixels(pixels, 0, width, 0, 0, width, height);
            bitmapG = bm;
            // Filtering is off so upscaled modules keep hard edges instead of being blended into
            // grey. The second argument sets the output width and the third sets its height.
            bitmapG = Bitmap.createScaledBitmap(bitmapG, heightInPixels, widthInPixels,
                    false);

            return bitmapG;
        }
        return null;
    }

    /**
     * Expects messageString to be Base64, and encodes the decoded bytes unchanged, so binary
     * payloads survive.
     */
    public static Bitmap createAztec(String messageString, int heightInPixels, int widthInPixels) {
        // Decoding happens outside the try, so malformed Base64 reaches the caller as an exception
        // rather than producing null.
        byte[] data = Base64.decode(messageString, Base64.DEFAULT);

        try {
            AztecCode aztec = com.google.zxing.aztec.encoder.Encoder.encode(data);
            BitMatrix av = aztec.getMatrix();

            Bitmap bitmapG = null;
            if (av != null) {
                int width = av.getWidth();
                int height = av.getHeight();

                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        // BitMatrix.get returns a boolean, which is true for dark modules.
                        pixels[offset + x] = av.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }

                Bitmap bm = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                bm.setPixels(pixels, 0, width, 0, 0, width, height);
                bitmapG = bm;
                bitmapG = Bitmap.createScaledBitmap(bitmapG, heightInPixels, widthInPixels,
                        false);

                return bitmapG;
            }
        } catch (Exception ex) {
            // Any exception thrown while encoding or drawing is printed and turns into a null
            // return.
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Appends "|" and timeStamp unless timeStamp is null or empty, then encodes the text as
     * ISO-8859-1 bytes.
     */
    public static Bitmap createAztec(String stringToBeDisplayed, int heightInPixels, int widthInPixels, String timeStamp) {
        if (!TextUtils.isEmpty(timeStamp))
            stringToBeDisplayed = stringToBeDisplayed + "|" + timeStamp;

        try {
            Charset charset = Charset.forName("ISO-8859-1");
            // getBytes replaces characters outside Latin-1, so such text is not carried into the
            // code as written.
            byte[] data = stringToBeDisplayed.getBytes(charset);
            AztecCode aztec = com.google.zxing.aztec.encoder.Encoder.encode(data);
            BitMatrix av = aztec.getMatrix();

            Bitmap bitmapG = null;
            if (av != null) {
                int width = av.getWidth();
                int height = av.getHeight();

                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        pixels[offset + x] = av.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }

                Bitmap bm = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);
                bm.setPixels(pixels, 0, width, 0, 0, width, height);
                bitmapG = bm;
                bitmapG = Bitmap.createScaledBitmap(bitmapG, heightInPixels, widthInPixels,
                        false);

                return bitmapG;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Encodes barcodeData as given, with no timestamp. As in createQr, a WriterException leads to
     * a null result.
     */
    public static Bitmap createIataQr(String barcodeData, int heightInPixels, int widthInPixels) {
        QRCode qrcode = new QRCode();

        try {
            qrcode = Encoder.encode(barcodeData, ErrorCorrectionLevel.L);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        ByteMatrix av = qrcode.getMatrix();

        Bitmap bitmapG = null;
        if (av != null) {
            int width = av.getWidth();
            int height = av.getHeight();

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = av.get(x, y) == 1 ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bm = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bm.setPixels(pixels, 0, width, 0, 0, width, height);
            bitmapG = bm;
            bitmapG = Bitmap.createScaledBitmap(bitmapG, heightInPixels, widthInPixels,
                    false);

            return bitmapG;
        }
        return null;
    }

    public static Bitmap createIataAztec(String barcodeData, int heightInPixels, int widthInPixels) {
        // Converts the string to bytes with the platform default charset.
        return createIataAztec(barcodeData.getBytes(), heightInPixels, widthInPixels);
    }

    /**
     * Nothing here is caught, so any exception from the Aztec encoder or the bitmap calls reaches
     * the caller. Null comes back only when the matrix is null.
     */
    public static Bitmap createIataAztec(byte[] barcodeData, int heightInPixels, int widthInPixels) {

        AztecCode aztec = com.google.zxing.aztec.encoder.Encoder.encode(barcodeData);
        BitMatrix av = aztec.getMatrix();

        Bitmap bitmapG = null;
        if (av != null) {
            int width = av.getWidth();
            int height = av.getHeight();

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = av.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bm = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bm.setPixels(pixels, 0, width, 0, 0, width, height);
            bitmapG = bm;
            bitmapG = Bitmap.createScaledBitmap(bitmapG, heightInPixels, widthInPixels,
                    false);

            return bitmapG;
        }
        return null;
    }
}
