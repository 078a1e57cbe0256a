/*
 * Stands in for the device's download service in tests: a request is fetched over HTTP when it is
 * queued and marked successful, ACTION_DOWNLOAD_COMPLETE is then broadcast, and its file can be opened.
 */
package co.tallato.gtfs;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

@Implements(DownloadManager.class)
public class DownloadingDownloadManager extends ShadowDownloadManager {

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        // The id from the parent shadow also names the cache file that openDownloadedFile reads.
        long id = super.enqueue(request);
        ShadowRequest shadowRequest = Shadow.extract(request);
        // The fetch runs inside enqueue, so the caller blocks until the whole body is written.
        // Both streams are closed by try-with-resources.
        try (InputStream in = new URL(shadowRequest.getUri().toString()).openStream();
             OutputStream out = new FileOutputStream(file(id))) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (Exception e) {
            shadowRequest.setStatus(DownloadManager.STATUS_FAILED);
        }
        // The completion broadcast is posted to the main looper, not sent inline. Receivers
        // therefore see it only after enqueue has returned the id and the looper runs.
        new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)));
        return id;
    }

    @Implementation
    protected ParcelFileDescriptor openDownloadedFile(long id) throws java.io.FileNotFoundException {
        // Throws FileNotFoundException if the fetch never created the file.
        return ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private static File file(long id) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "download-" + id);
    }
}
