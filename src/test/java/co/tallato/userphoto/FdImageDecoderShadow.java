package co.tallato.userphoto;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/** Robolectric's decoder shadow lacks the file-descriptor entry with a length (SDK 34+), which ImageView.setImageURI reaches for a file;
 * the file is decoded through the shadow's stream entry. */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class FdImageDecoderShadow extends ShadowImageDecoder {
    @Implementation(minSdk = 34)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) throws IOException {
        // The length is ignored; the stream reads from the descriptor's position to its end
        // through a 16384-byte buffer.
        return nCreate(new FileInputStream(fd), new byte[16384], preferAnimation, src);
    }
}
