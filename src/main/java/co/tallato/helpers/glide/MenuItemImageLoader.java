/*
 * Draws menu icons for Glide. A MenuItemImage's key picks an Icons drawing routine, which paints
 * the icon in the item's color onto a bitmap of the requested size; the bitmap is then PNG-encoded
 * into an in-memory stream. Factory builds the loader with a Context, and getResourceFetcher wraps
 * one model and size in a fetcher. Glide then calls loadData, followed by cleanup or cancel.
 * Unlike the card loaders, an unknown or empty key produces no image at all: the fetcher returns
 * null instead of a default drawing.
 */
package co.tallato.helpers.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import co.tallato.stylekit.Icons;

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

class MenuItemImageLoader implements StreamModelLoader<MenuItemImage> {

    private final Context context;

    /**
     * Private, so instances come only from Factory. It stores the application context obtained
     * from the given one, so the loader never keeps a reference to an Activity or other
     * short-lived context it was built with.
     */
    private MenuItemImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(final MenuItemImage menuItemImage, final int width, final int height) {
        return new DataFetcher<InputStream>() {
            // Set by loadData and read by cleanup and cancel. It is null before loading, and also
            // when loadData produced no image.
            InputStream inputStream;

            // Runs the whole draw and encode synchronously on the calling thread. It may return
            // null, as generateInputStreamForItem does for an empty or unknown key.
            @Override
            public InputStream loadData(Priority priority) throws Exception {
                inputStream = generateInputStreamForItem(menuItemImage, width, height);
                return inputStream;
            }

            @Override
            public void cleanup() {
                closeStream();
            }

            // A null stream (no load yet, or no image) is skipped. The field is cleared only when
            // close throws, so a successful close leaves it set.
            private void closeStream() {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        inputStream = null;
                    }
                }
            }

            // Builds the same key-dash-color string as MenuItemImage.toString, so one icon in two
            // colors gets two ids; for example, "gear_filled" with color 0xFFFFFFFF gives
            // "gear_filled--1".
            @Override
            public String getId() {
                return menuItemImage.imageKey + "-" + menuItemImage.color;
            }

            // Closes whatever stream loadData has already produced; it does not interrupt a draw
            // that is still in progress.
            @Override
            public void cancel() {
                closeStream();
            }
        };
    }

    /**
     * Returns null for a null item or a null or empty key, before allocating anything. Otherwise
     * width and height must both be positive, because createBitmap rejects zero or negative sizes.
     */
    private InputStream generateInputStreamForItem(MenuItemImage item, int width, int height) {
        if(item == null || TextUtils.isEmpty(item.imageKey)){
            return null;
        }
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final RectF drawingRect = new RectF(0, 0, width, height);
        final int color = item.color;

        // Key matching is exact and case-sensitive. Every call passes the same rectangle,
        // AspectFit and the item's color, so only the Icons routine differs between branches.
        switch (item.imageKey) {
            case "gear_filled":
                Icons.drawGearFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "gear_empty":
                Icons.drawGearEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "multiple_tickets_filled":
                Icons.drawMultipleTicketsFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "multiple_tickets_empty":
                Icons.drawMultipleTicketsEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "add_to_cart_filled":
                Icons.drawAddToCartFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "add_to_cart_empty":
                Icons.drawAddToCartEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "map_points_filled":
                Icons.drawMapPointsFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "map_points_empty":
                Icons.drawMapPointsEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "profile_filled":
                Icons.drawProfileFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "profile_empty":
                Icons.drawProfileEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "unlocked_filled":
                Icons.drawUnlockedFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "unlocked_empty":
                Icons.drawUnlockedEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "payment_card_filled":
                Icons.drawPaymentCardFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "payment_card_empty":
                Icons.drawPaymentCardEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "notifications_filled":
                Icons.drawNotificationFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "notifications_empty":
                Icons.drawNotificationEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "cloud_filled":
                Icons.drawCloudFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "cloud_empty":
                Icons.drawCloudEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "cart_filled":
                Icons.drawCartFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "cart_empty":
                Icons.drawCartEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "connections_filled":
                Icons.drawConnectionsFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "connections_empty":
                Icons.drawConnectionsEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "exit_filled":
                Icons.drawExitFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "exit_empty":
                Icons.drawExitEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "info_filled":
                Icons.drawInfo_filled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "info_empty":
                Icons.drawInfo_empty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "document_filled":
                Icons.drawDocumentFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "document_empty":
                Icons.drawDocumentEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "award_filled":
                Icons.drawAwardFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "award_empty":
                Icons.drawAwardEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            case "enter_filled":
                Icons.drawEnterFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "enter_empty":
                Icons.drawEnterEmpty(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            // From here on, each key, bell and warning included, renders drawEnterFilled, the same
            // drawing as enter_filled, so these icons look the same apart from color.
            case "bell_filled":
                Icons.drawEnterFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "warning_filled":
                Icons.drawEnterFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "check_balance_empty":
                Icons.drawEnterFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "check_balance_filled":
                Icons.drawEnterFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "security_empty":
                Icons.drawEnterFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "security_filled":
                Icons.drawEnterFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            case "change_pin_empty":
                Icons.drawEnterFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;
            // change_pin_filled has no statements of its own and falls through to the branch it
            // shares with submit_report_filled.
            case "change_pin_filled":
            case "submit_report_filled":
                Icons.drawEnterFilled(canvas, drawingRect, Icons.ResizingBehavior.AspectFit, color);
                break;

            // An unknown key returns null before encoding and discards the bitmap already
            // allocated, so Glide receives no stream rather than a blank image.
            default:
                return null;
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
     * Glide calls build with a Context and gets a new loader each time. The loader keeps only the
     * application context, so teardown has nothing to release.
     */
    static class Factory implements ModelLoaderFactory<MenuItemImage, InputStream> {
        @Override
        public ModelLoader<MenuItemImage, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new MenuItemImageLoader(context);
        }

        @Override
        public void teardown() {

        }
    }
}
