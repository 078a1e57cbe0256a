/*
 * A Glide bitmap transformation that rotates each loaded image by the angle given at construction,
 * using a Matrix.
 */
package co.tallato.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rotates images that Glide loads by a fixed angle, in degrees.
 */
public class GlideRotationTransformation extends BitmapTransformation {

    private final float rotateRotationAngle;

    public GlideRotationTransformation(Context context, float rotateRotationAngle) {
        super(context);
        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateRotationAngle);
        // outWidth, outHeight and the pool are not used, and the result is filtered; for example,
        // a 100×50 bitmap rotated by 90 comes out 50×100.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public String getId() {
        // The angle is part of the cache key, so 90f gives "rotate90.0" and images rotated by
        // different angles are not mixed up.
        return "rotate" + rotateRotationAngle;
    }
}
