/*
 * Renders card artwork on demand for Glide. Given a CardTypeImage and a target size, the fetcher
 * draws the matching BMWLPaymentAssets picture onto a new ARGB_8888 bitmap, PNG-encodes it and
 * hands Glide an in-memory stream. Glide gets loaders through Factory and asks each one for a
 * fetcher. It then calls loadData on that fetcher, and later cleanup or cancel.
 */
package co.tallato.helpers.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import co.tallato.stylekit.BMWLPaymentAssets;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class CardTypeImageLoader implements StreamModelLoader<CardTypeImage> {

    @Override
    public DataFetcher<InputStream> getResourceFetcher(final CardTypeImage card, final int width, final int height) {
        return new DataFetcher<InputStream>() {
            // Holds the stream from loadData so that cleanup and cancel can close it; it stays
            // null until loadData runs.
            InputStream inputStream;

            @Override
            public InputStream loadData(Priority priority) throws Exception {
                inputStream = generateInputStreamForItem(card, width, height);
                return inputStream;
            }

            @Override
            public void cleanup() {
                closeStream();
            }

            // A null stream is skipped. The field is cleared only when close throws, so after a
            // successful close a later cancel or cleanup closes the same stream again.
            private void closeStream() {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        inputStream = null;
                    }
                }
            }

            // Returns the bare card-type string, so Glide's cache treats models with equal type
            // strings as the same source image.
            @Override
            public String getId() {
                return card.getCardType();
            }

            @Override
            public void cancel() {
                closeStream();
            }
        };
    }

    /**
     * Width and height must both be positive, because createBitmap rejects zero or negative sizes.
     * The bitmap is allocated before the null check, so a null item returns null only after that
     * allocation.
     */
    private InputStream generateInputStreamForItem(CardTypeImage item, int width, int height) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final RectF drawingRect = new RectF(0, 0, width, height);
        if(item == null){
            return null;
        }

        switch (item.getCardType()) {
            case "Visa":
                BMWLPaymentAssets.drawVisaCard(canvas, drawingRect);
                break;

            case "MasterCard":
                BMWLPaymentAssets.drawMasterCardCard(canvas, drawingRect);
                break;

            case "American Express":
                BMWLPaymentAssets.drawAmericanExpressCard(canvas, drawingRect);
                break;

            case "Discover":
                BMWLPaymentAssets.drawDiscoverCard(canvas, drawingRect);
                break;

            case "Diners Club":
                BMWLPaymentAssets.drawDinersClubCard(canvas, drawingRect);
                break;

            case "JCB":
                BMWLPaymentAssets.drawJCBCard(canvas, drawingRect);
                break;

            // Any unmatched string, including a known name with different capitalization, still
            // gets the default artwork, so a non-null item always yields a stream.
            default:
                BMWLPaymentAssets.drawDefaultCard(canvas, drawingRect);
        }
        return getInputStreamFromBitmap(bitmap);
    }

    @NonNull
    private ByteArrayInputStream getInputStreamFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bitmapData = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bitmapData);
        return new ByteArrayInputStream(bitmapData.toByteArray());

    }

    /**
     * Glide calls build to get a loader for CardTypeImage models. The loader keeps no state, so a
     * new instance per call is enough and teardown has nothing to release.
     */
    static class Factory implements ModelLoaderFactory<CardTypeImage, InputStream> {
        @Override
        public ModelLoader<CardTypeImage, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new CardTypeImageLoader();
        }

        @Override
        public void teardown() {

        }
    }
}
