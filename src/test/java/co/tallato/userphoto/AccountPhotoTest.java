/*
 * Robolectric tests drive the account photo screen from settings through picking a gallery image,
 * cropping it and uploading it. Permissions are granted and activity results delivered by hand
 * through the shadows. The helpers build the screen at each stage: uploadScreen stops once the
 * gallery result is handled, and croppedPhoto also feeds back the crop screen's output. Session
 * failures come from changing the password after a second login, after which the upload or the
 * first load shows the expired-session dialog. One test recreates the screen and checks the
 * guidelines stay shown.
 */
package co.tallato.userphoto;

import static co.tallato.menu.Screens.open;
import static co.tallato.menu.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import co.tallato.AppDriver;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.menu.AccountTest;
import co.tallato.menu.Screens;
import co.tallato.menu.TaskStackShadow;

import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TaskStackShadow.class, FdImageDecoderShadow.class})
public class AccountPhotoTest extends AccountTest {

    // Walks from the missing-photo message through upload, continue, select and gallery, then
    // answers the chooser with a freshly written JPEG; the crop request that follows is left for
    // the callers to read.
    private static Activity uploadScreen(String email) throws Exception {
        Screens.signIn(server.baseUrl(), email);
        Activity photo = open(open(Screens.ticketsHub(), "Settings"), "Account photo");
        assertEquals(AccountPhotoActivity.class, photo.getClass());
        assertTrue(shown(photo), shown(photo).contains(photo.getString(R.string.account_photo_missing_text)));
        Screens.tap(photo, photo.getString(R.string.account_photo_upload));
        Screens.tap(photo, photo.getString(R.string.account_photo_continue));
        // Storage permission is granted before select is tapped, so the screen goes on to the
        // gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.tap(photo, photo.getString(R.string.account_photo_select));
        Screens.tap(photo, photo.getString(R.string.account_photo_gallery));
        IntentForResult gallery = shadowOf(photo).getNextStartedActivityForResult();
        // The gallery is reached through a chooser intent, whose result carries the picked file's
        // URI as its data.
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        shadowOf(photo).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg(File.createTempFile("pick", ".jpg")))));
        // A short run lets the screen handle the picked image and start the crop.
        AppDriver.run(Duration.ofMillis(300));
        return photo;
    }

    // Writes a 60 by 60 bitmap as a JPEG at quality 90 and returns the same file, so the call can
    // be used inline.
    private static File jpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The upload screen after the crop screen has returned a photo. */
    private static Activity croppedPhoto(String email) throws Exception {
        Activity photo = uploadScreen(email);
        IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        // The cropped image is written to the output path the screen gave the crop screen, and
        // that same URI is sent back as the crop result.
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        jpeg(new File(output.getPath()));
        shadowOf(photo).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        AppDriver.run(Duration.ofMillis(300));
        return photo;
    }

    /** Signs in on another device and changes the password there, which ends this device's session. */
    private static void changePasswordElsewhere(String email) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", email);
        login.addProperty("password", "secret123");
        // Logs in a second time through the API to get another token for the same account.
        String other = Rider.call(server.baseUrl(), "POST", "users/login", null, login).get("oauth_token").getAsString();
        JsonObject change = new JsonObject();
        change.addProperty("current_password", "secret123");
        change.addProperty("new_password", "secret456");
        // The app's next request on its old token then fails with the expired-session message.
        Rider.call(server.baseUrl(), "PUT", "users/change_password", other, change);
    }

    @Test
    public void croppedPhotoIsUploadedAndShownPending() throws Exception {
        Activity photo = croppedPhoto("photo@example.com");
        // After cropping, the screen asks to confirm the photo before uploading.
        assertTrue(shown(photo), shown(photo).contains(photo.getString(R.string.confirm_your_photo)));
        Screens.tap(photo, photo.getString(R.string.account_photo_upload));
        AppDriver.run(Duration.ofSeconds(3));
        // A successful upload leaves the photo shown as pending.
        assertTrue(shown(photo), shown(photo).contains(photo.getString(R.string.pending)));
    }

    @Test
    public void failedUploadEndsTheLoadingAndShowsTheError() throws Exception {
        Activity photo = croppedPhoto("photo-upload-fails@example.com");
        // The password is changed after cropping, so only the upload request fails.
        changePasswordElsewhere("photo-upload-fails@example.com");
        Screens.tap(photo, photo.getString(R.string.account_photo_upload));
        AppDriver.until(() -> AppDriver.dialogText().contains("Your session has expired."));
        assertTrue(AppDriver.dialogText(), AppDriver.dialogText().contains("Your session has expired."));
        // After the failure the screen is back at the confirm step rather than loading.
        assertTrue(shown(photo), shown(photo).contains(photo.getString(R.string.confirm_your_photo)));
    }

    @Test
    public void cropErrorShowsItsMessage() throws Exception {
        Activity photo = uploadScreen("photo-crop@example.com");
        IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        // Returns a crop error carrying an exception; the screen shows the exception's message.
        shadowOf(photo).receiveResult(crop.intent, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new IllegalStateException("Image too small")));
        AppDriver.run(Duration.ofMillis(300));
        assertTrue(shown(photo), shown(photo).contains("Image too small"));
    }

    @Test
    public void failedLoadEndsTheLoadingAndShowsTheError() throws Exception {
        Screens.signIn(server.baseUrl(), "photo-load-fails@example.com");
        changePasswordElsewhere("photo-load-fails@example.com");
        // The session ends before the screen is built, so its first load fails.
        Activity photo = Robolectric.buildActivity(AccountPhotoActivity.class).setup().get();
        AppDriver.until(() -> AppDriver.dialogText().contains("Your session has expired."));
        assertTrue(AppDriver.dialogText(), AppDriver.dialogText().contains("Your session has expired."));
        // The screen still shows its title after the failed load.
        assertTrue(shown(photo), shown(photo).contains(photo.getString(R.string.account_photo_title)));
    }

    @Test
    public void guidelinesStayShownWhenTheScreenIsRecreated() throws Exception {
        Screens.signIn(server.baseUrl(), "photo-recreate@example.com");
        ActivityController<AccountPhotoActivity> screen = Robolectric.buildActivity(AccountPhotoActivity.class).setup();
        String upload = screen.get().getString(R.string.account_photo_upload);
        String next = screen.get().getString(R.string.account_photo_continue);
        AppDriver.until(() -> shown(screen.get()).contains(upload));
        Screens.tap(screen.get(), upload);
        // recreate() rebuilds the activity after the tap, and the continue text must still appear
        // in the rebuilt screen.
        screen.recreate();
        AppDriver.until(() -> shown(screen.get()).contains(next));
        assertTrue(shown(screen.get()), shown(screen.get()).contains(next));
    }
}
