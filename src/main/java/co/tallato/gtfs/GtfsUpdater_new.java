package co.tallato.gtfs;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class GtfsUpdater_new {

    private static final String TAG = GtfsUpdater.class.getSimpleName();

    // Shared Preferences file name
    private static final String SHARED_PREFS_NAME = "gtfs_updater_prefs";
    private static final String SHARED_PREFS_KEY_DOWNLOAD_ID = "gtfs_updater_download_id";

    // Application's internal database
    private static final String APPLICATION_DB_NAME = "GTFS.db";

    // The name of the remote zip file
    private static final String REMOTE_ZIP_NAME = "sqlite.zip";

    // The name of the tmp directory (under the app's cache directory) where we store unzipped data
    private static final String TMP_DIR_NAME = "gtfs-update";

    // The name of the file that will be used to "stage" the update db
    private static final String STAGED_UPDATE_DB_NAME = "gtfs_update.db";

    // The unzipped sqlite db name
    private static final String UNZIPPED_DB_NAME = "sqlite.db";

    private Context mContext;
    private static String RAW_GTFS_URL = "https://downloads.example/gtfs"; //default
    // Internal attrs

    private String mBaseUrl;
    private boolean mDownloadReceiverRegistered;

    private static GtfsUpdater_new mInstance;
    private GtfsDb gtfsDb;
    private GtfsUpdater_new(Context context, String s) {
        mContext = context;
        RAW_GTFS_URL = s;
        mBaseUrl = RAW_GTFS_URL;
        Log.i(TAG, "GtfsUpdater_new: "+ mBaseUrl);
        mDownloadReceiverRegistered = false;
        gtfsDb = new GtfsDb(mContext);
    }

    public static GtfsUpdater_new getInstance(Context context,String rawUpdateUrl) {
        if (mInstance == null) {
            mInstance = new GtfsUpdater_new(context,rawUpdateUrl);
        }
            return mInstance;
    }

    public GtfsUpdater_new update() {
        return update(true);
    }

    public GtfsUpdater_new update(boolean checkForRemoteFile) {
        Log.d(TAG + ".update()", "GTFS update starting..");

        // We've already downloaded and are waiting for Android / user approval on download system
        SharedPreferences prefs = mContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // A stored id of -1 means no download is outstanding; any other value is a DownloadManager
        // id from an earlier run that must be resolved before a new check starts.
        long downloadId = prefs.getLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1L);
        if (downloadId != -1) {
            Log.d(TAG + ".update()", "DownloadId was stored, checking download status");
            DownloadManager.Query q = new DownloadManager.Query();
            q.setFilterById(downloadId);
            DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor c = dm.query(q);
            // If DownloadManager no longer knows the id, the cursor is empty and the stored id is
            // left as it is, so the same lookup repeats on the next call.
            if(c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if(status == DownloadManager.STATUS_SUCCESSFUL) {
                    Log.d(TAG + ".update()", "Download is finished, unpacking..");

                    // Download finished. Decompress to internal DB.
                    // Read the file itself here.
                    ParcelFileDescriptor parcelFileDescriptor = null;
                    try {
                        parcelFileDescriptor = dm.openDownloadedFile(downloadId);
                    } catch(Exception e) { e.printStackTrace(); }
                    // When the downloaded file cannot be opened, the id stays in prefs and the
                    // download is not removed, so the next call retries unpacking the same file.
                    if(parcelFileDescriptor != null) {
                        decompressZip(parcelFileDescriptor);
                        // Staging reads the sqlite.db that decompressZip just wrote to the cache
                        // directory, so it must run after unpacking, and the download may only be
                        // removed after both.
                        stageGtfsDatabase();

                        // Clean up downloaded file in external storage
                        dm.remove(downloadId);

                        // Clean up SharedPrefs
                        SharedPreferences.Editor edit = prefs.edit();
                        // Resetting to -1 is what lets later calls go on to a fresh version check
                        // instead of reprocessing this download.
                        edit.putLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1L);
                        edit.commit();
                    }
                } else if(status == DownloadManager.STATUS_FAILED) {
                    Log.d(TAG + ".update()", "Download failed, removing and retrying..");

                    // Got the file but it failed. Delete and re-download.
                    dm.remove(downloadId);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1L);
                    edit.commit();
                } else {
                    Log.d(TAG + ".update()", "Download is still pending..");

                    // We still need to register a listener here
                    if(!mDownloadReceiverRegistered) {
                        Log.d(TAG + ".update()", "Download is still pending, registering receiver");
                        // The flag keeps repeated update() calls from registering the same
                        // receiver twice while one download is pending.
                        mContext.registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        mDownloadReceiverRegistered = true;
                    }

                    // If we've already got a file waiting assume it's more updated than anything we could start downloading
                    // Bail out here.
                    return this;
                }
            }
        }

        // If we already have a staged DB, make it permanent
        File stagedDB = mContext.getDatabasePath(STAGED_UPDATE_DB_NAME);
        // renameTo replaces GTFS.db with the staged file; its boolean result is not checked, so a
        // failed rename leaves the staged file for the next call.
        if (stagedDB.exists()) {
            File updateDB = mContext.getDatabasePath(APPLICATION_DB_NAME);
            Log.d(TAG + ".update()", "Renaming " + stagedDB.getAbsolutePath() + " to " + updateDB.getAbsolutePath());
            stagedDB.renameTo(updateDB);
        }

        // update(false) only finishes pending work and promotes a staged DB without contacting the
        // server.
        if (checkForRemoteFile) {
            // Fire the task to check the versions & start a DL if appropriate
            new VersionCheck().execute(mBaseUrl);
        }
        return this;
    }

    // This method is meant to only be called after we unzip the downloaded file
    private boolean stageGtfsDatabase() {
        // Must match the working path built in decompressZip, since the unzipped file is looked up
        // there by name.
        String workingPath = mContext.getCacheDir().getAbsolutePath() + "/" + TMP_DIR_NAME;
        Log.e(TAG, "stageGtfsDatabase: "+ workingPath );
        // Find the unzipped sqlite.db file, copy it to the staged db location
        File oldGtfsDb = new File(workingPath + "/" + UNZIPPED_DB_NAME);
        File internalGtfsDb = mContext.getDatabasePath(STAGED_UPDATE_DB_NAME);

        // Copy data from one file to the other
        InputStream in = null;
        OutputStream out = null;
        boolean success = false;
        try {
            in = new FileInputStream(oldGtfsDb);
            out = new FileOutputStream(internalGtfsDb);

            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream; stopping on anything not above zero also ends the
            // copy on a zero-length read.
            while ( (len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();

            success = true;
        } catch (IOException ex) {
            ex.printStackTrace();
            success = false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    // do nothing
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    // do nothing
                }
            }
        }

        // Now we need to stamp the new db with the expected user_version
        if (success) {
            SQLiteDatabase db = null;
            try {
                db = SQLiteDatabase.openDatabase(internalGtfsDb.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
                // user_version 3 is stamped after the copy so the app's database helper sees the
                // version it expects rather than whatever the file carried.
                db.execSQL("PRAGMA user_version = "+3);
            } catch (SQLiteException ex) {
                ex.printStackTrace();
                success = false;
            } finally {
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }
        }

        // Move the staged DB file to where our application expects it
        File finalDb = mContext.getDatabasePath(APPLICATION_DB_NAME);
        Log.d(TAG + ".stageGtfsDatabase()", "Renaming " + internalGtfsDb.getAbsolutePath() + " to " + finalDb.getAbsolutePath());
        // The rename runs only when the copy and stamping succeeded; otherwise the staged file is
        // deleted so a later update() call cannot promote it.
        if (success) {
            internalGtfsDb.renameTo(finalDb);
        } else {
            internalGtfsDb.delete();
        }

        return success;
    }

    private boolean decompressZip(ParcelFileDescriptor parcelFileDescriptor) {

        // Setup the working path
        String workingPath = mContext.getCacheDir().getAbsolutePath() + "/" + TMP_DIR_NAME;
        Log.e(TAG, "decompressZip: working Path : "+ workingPath);
        Log.d(TAG + ".decompressZip()", "begin decompressZip()");

        // Create the working path
        File oldData = new File(workingPath);
        File [] files = null;
        // Existing files are deleted first so entries left from an earlier archive cannot be
        // mistaken for this one's output.
        if(!oldData.isDirectory()) {
            Log.d(TAG + ".decompressZip()", "create working dir " + workingPath);
            oldData.mkdir();
        } else {
            files = oldData.listFiles();
            if(files != null) {
                for(File f : files) {
                    f.delete();
                }
            }
        }

        boolean success = true;

        // Ready to unzip this badboy
        try {
            FileInputStream fis = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
            BufferedInputStream bis = new BufferedInputStream(fis);
            ZipInputStream zis = new ZipInputStream(bis);
            ZipEntry ze = null;
            while ((ze = zis.getNextEntry()) != null) {
                Log.d(TAG + ".decompressZip()", "Decompressing " + ze.getName());
                if (ze.isDirectory()) {
                    // Not sure that we need to do anything with this. We will just create files in the directory we want.
                } else if (!new File(workingPath + "/" + ze.getName()).getCanonicalPath()
                        .startsWith(oldData.getCanonicalPath() + File.separator)) {
                    // Skip entries that would be written outside the working directory
                } else {
                    // Actually run through the file contents.
                    byte[] buffer = new byte[2048];
                    FileOutputStream fos = new FileOutputStream(workingPath + "/" + ze.getName());
                    BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);
                    int len = 0;
                    while ((len = zis.read(buffer, 0, buffer.length)) != -1) {
                        // Writes go straight to fos, so bos never holds data; flushing and closing
                        // both is harmless.
                        fos.write(buffer, 0, len);
                    }
                    zis.closeEntry();
                    bos.flush();
                    bos.close();
                    fos.flush();
                    fos.close();
                }
            }
            zis.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG + ".decompressZip()", "exception " + e.getMessage());
            success = false;
        }
        Log.d(TAG + ".decompressZip()", "end decompressZip()");
        return success;
    }

    // Deletes leftover downloaded database files.
    private void delDownloadedDbsFiles() {
        Log.i(TAG, "Deleting databases that are no longer needed...");
        // Only databases whose name contains "-update.db" or starts with "null" and that still
        // exist on disk are deleted; everything else, including GTFS.db, is kept.
        String[] files = mContext.databaseList();
        for(String file : files) {
            File df = mContext.getDatabasePath(file);
            boolean skip = false;
            if (!df.exists()) {
                skip = true;
            }
            if(!(file.contains("-update.db") || file.startsWith("null")) || skip) {
                continue;
            }
            this.mContext.deleteDatabase(file);
        }
        Log.i(TAG, "Deletion of databases complete.");
    }

    // One-off task to compare versions on a background thread
    private class VersionCheck extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            InputStream is = null;
            double remoteVersion = 0.0;
            String result = "";

            //http get
            try{
                HttpClient httpclient = new DefaultHttpClient();
                HttpGet httpget = new HttpGet(params[0] + "/feed_info.txt");
                HttpEntity entity = httpclient.execute(httpget).getEntity();
                if(entity!=null){
                    is = entity.getContent();
                    //convert response to string
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is,"UTF-8"));
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        // Each line is joined with a comma so header and value lines become one
                        // comma-separated list; e.g. "a,b" then "1,2" gives "a,b,1,2,".
                        sb.append(line+",");
                        Log.d(TAG, "Result: " + sb.toString());
                    }
                    result = sb.toString();
                    if(!result.equals("")){
                        // Splits only on commas outside double quotes; limit -1 keeps the trailing
                        // empty field from the final appended comma.
                        String[] feedItems = result.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
                        int k=0;
                        // Keys come from the first half and values from the second: with 5 items,
                        // k runs 0..1 and v runs 2..3, pairing item 0 with 2 and 1 with 3.
                        int v = feedItems.length/2;
                        AgencyFeedObject feed = new AgencyFeedObject();
                        for (int i = 1; i <= feedItems.length/2; i++) {
                            Log.d(TAG, "v = "+v+" k = "+k);
                            feed.mFeedInfo.put(feedItems[k++],feedItems[v++]);
                        }
                        feed.init();
                        double availableVersion = feed.getmDoubleAvailableVersion();
                        remoteVersion = availableVersion;
                        is.close();
                    }
                }

            }catch(IOException e){
                e.printStackTrace();
            }

            // Check this version
            GtfsDb mDb = new GtfsDb(mContext);
            double localVersion = mDb.getVersion();
            mDb.close();
            Log.d(TAG + ".VersionCheck", "localVersion: " + localVersion + ", remoteVersion: " + remoteVersion);

            // Should an update occur?
            boolean result2 = false;
            // A strictly newer remote version is required; equal versions start no download.
            if(localVersion < remoteVersion) {
                result2 = true;
            }
            return result2;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success){
                Log.d(TAG, "onPostExecute: update available");
                // If an update is needed, start the download
                DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mBaseUrl + "/" + REMOTE_ZIP_NAME));
                long id = dm.enqueue(request);
                // The receiver is registered here without checking mDownloadReceiverRegistered.
                mContext.registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                mDownloadReceiverRegistered = true;

                SharedPreferences prefs = mContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                // The id is stored so the receiver and later update() calls can find this download
                // even after a restart.
                edit.putLong(SHARED_PREFS_KEY_DOWNLOAD_ID, id);
                edit.commit();
            }

        }
    }

    private class ProcessGtfsZip extends AsyncTask<ParcelFileDescriptor, Void, Boolean> {

        @Override
        protected Boolean doInBackground(ParcelFileDescriptor... parcelFileDescriptors) {
            Log.d(TAG, "doInBackground: start unzipping and processing");
            // Runs off the main thread because unzipping and copying the database can take a
            // while.
            decompressZip(parcelFileDescriptors[0]);
            stageGtfsDatabase();
            SharedPreferences prefs = mContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            long downloadId = prefs.getLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1L);
            DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            // Clean up downloaded file in external storage
            dm.remove(downloadId);

            // Clean up SharedPrefs
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1L);
            edit.commit();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if(success){
                Log.e(TAG, "onPostExecute: DB version : " + new GtfsDb(mContext).getVersion() );
                delDownloadedDbsFiles();
            }

        }
    }

    private BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG + ".onReceive()", "receiver.onReceive() fired");
            String action = intent.getAction();

            // Any completion broadcast passes this check, so the stored id, not the intent extras,
            // decides which download is examined.
            if(action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

                // Check status
                DownloadManager.Query q = new DownloadManager.Query();

                // Use the prefs to get the latest downloadId
                SharedPreferences prefs = mContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
                long downloadId = prefs.getLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1L);

                q.setFilterById(downloadId);
                DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                Cursor c = dm.query(q);
                if(c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if(status == DownloadManager.STATUS_SUCCESSFUL) {

                        // Unregister the receiver
                        mContext.unregisterReceiver(this);
                        mDownloadReceiverRegistered = false;

                        // Download finished. Decompress to internal DB.
                        // Read the file itself here.
                        ParcelFileDescriptor parcelFileDescriptor = null;
                        try {
                            parcelFileDescriptor = dm.openDownloadedFile(downloadId);
                        } catch(Exception e) { e.printStackTrace(); }
                        if(parcelFileDescriptor != null) {
                            Log.d(TAG + ".receiver", "donwloaded size: " + parcelFileDescriptor.getStatSize());
                           new ProcessGtfsZip().execute(parcelFileDescriptor);
                        }
                    } else if(status == DownloadManager.STATUS_FAILED) {
                        // Unregister the receiver until we try again on a later launch
                        mContext.unregisterReceiver(this);
                        mDownloadReceiverRegistered = false;

                        // Got the file but it failed. Delete and re-download.
                        dm.remove(downloadId);
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putLong(SHARED_PREFS_KEY_DOWNLOAD_ID, -1L);
                        edit.commit();

                        // Log a new error
                        Log.d(TAG + ".receiver", "Error DL was bad.");
                    }
                }

            }

        }
    };
}
