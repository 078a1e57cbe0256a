/*
 * Hooks the four image models into Glide. When Glide initializes it calls registerComponents,
 * which maps each model class to a factory whose loader turns that model into an InputStream.
 * applyOptions leaves Glide's defaults unchanged.
 */
package co.tallato.helpers.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

public class CustomerMobileGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(MenuItemImage.class, InputStream.class, new MenuItemImageLoader.Factory());
        glide.register(QRCodeImage.class, InputStream.class, new QRCodeLoader.Factory());
        glide.register(CardTypeImage.class, InputStream.class, new CardTypeImageLoader.Factory());
        glide.register(PaymentMarkerTypeImage.class, InputStream.class, new PaymentMarkerTypeImageLoader.Factory());
    }
}
