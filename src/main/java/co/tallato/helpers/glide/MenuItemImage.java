/*
 * Value key naming one icon and the color to draw it in; MenuItemImageLoader renders it. equals
 * and hashCode make two items with the same key and color count as the same model.
 */
package co.tallato.helpers.glide;

import android.support.annotation.ColorInt;

public class MenuItemImage {

    public String imageKey;
    @ColorInt
    public int color;

    public static MenuItemImage from(String imageKey, @ColorInt int color) {
        MenuItemImage menuItemImage = new MenuItemImage();
        menuItemImage.imageKey = imageKey;
        menuItemImage.color = color;
        return menuItemImage;
    }

    @Override
    public String toString() {
        // An opaque color is a negative int, so imageKey "cart_empty" with color 0xFF000000 gives
        // "cart_empty--16777216".
        return imageKey + "-" + color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MenuItemImage that = (MenuItemImage) o;

        return color == that.color && imageKey.equals(that.imageKey);

    }

    @Override
    public int hashCode() {
        return imageKey.hashCode() * 31 + color;
    }
}
