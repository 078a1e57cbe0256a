/*
 * Turns a QRCodeImage into image bytes for Glide: Factory builds the loader, getResourceFetcher
 * returns a fetcher per request, and loadData encodes the payload with ZXing, paints the module
 * grid into a bitmap and compresses it to PNG in memory. The fetcher keeps the stream it produced
 * so that cleanup or cancel can close it.
 */
package co.tallato.helpers.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Encodes a pass payload as a QR or Aztec code at the requested size and serves it to Glide as a
 * PNG stream.
 */
class QRCodeLoader implements StreamModelLoader<QRCodeImage> {

    @Override
    public DataFetcher<InputStream> getResourceFetcher(final QRCodeImage qrCode, final int width, final int height) {
        return new DataFetcher<InputStream>() {
            // Set by loadData and read by cleanup and cancel; null until the first load.
            InputStream inputStream;

            @Override
            public InputStream loadData(Priority priority) throws Exception {
                inputStream = generateInputStreamForItem(qrCode, width, height);
                return inputStream;
            }

            @Override
            public void cleanup() {
                closeStream();
            }

            private void closeStream() {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        inputStream = null;
                    }
                }
            }

            @Override
            public String getId() {
                // Glide identifies the data by this id; it is the payload read as ISO-8859-1, so
                // two images with the same bytes get the same id.
                return new String(qrCode.qrPayload, java.nio.charset.StandardCharsets.ISO_8859_1);
            }

            @Override
            public void cancel() {
                closeStream();
            }
        };
    }

    private InputStream generateInputStreamForItem(QRCodeImage item, int width, int height) throws Exception {
        // ISO-8859-1 maps each payload byte to one character, so encrypted bytes pass unchanged.
        String contents = new String(item.qrPayload, java.nio.charset.StandardCharsets.ISO_8859_1);
        // The CHARACTER_SET hint matches the ISO-8859-1 decoding above, so each character is
        // encoded back as the same single byte.
        BitMatrix matrix = new MultiFormatWriter().encode(contents,
                item.isAztec() ? BarcodeFormat.AZTEC : BarcodeFormat.QR_CODE, width, height,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "ISO-8859-1"));
        // The pixel array uses the matrix's own dimensions, so it always matches the grid being
        // copied.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Row-major layout: in a matrix 3 wide, module (x=1, y=2) lands at index 2*3+1 =
                // 7. Set modules become black, unset ones white.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bitmapData = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bitmapData);
        return new ByteArrayInputStream(bitmapData.toByteArray());
    }

    /**
     * build returns a new loader each time; teardown has nothing to release because the loader
     * holds no state.
     */
    static class Factory implements ModelLoaderFactory<QRCodeImage, InputStream> {
        @Override
        public ModelLoader<QRCodeImage, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new QRCodeLoader();
        }

        @Override
        public void teardown() {

        }
    }
}
