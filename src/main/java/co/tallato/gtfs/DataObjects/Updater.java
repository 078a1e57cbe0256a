/*
 * Checks a remote agency index for newer GTFS SQLite databases, queues downloads for the agencies
 * that need them, and installs each downloaded database into the app's databases directory. A
 * singleton keeps most shared state in static fields. getAgencies fills agencyMap and chains into
 * getAgencyFeedUrls, then getAgencyFeedInfo, then checkForUpdate, which compares versions through
 * GtfsDb and enqueues DownloadManager requests, recording each agency in objectsToHold. Later,
 * process hands a finished download's descriptor to ProcessGtfsZip, which unzips it, copies the
 * database into place, applies it with GtfsDb.updateDatabase and, on its second completion,
 * deletes the leftover downloaded files. The chain makes blocking HTTP calls, so it must run off
 * the Android main thread.
 */
package co.tallato.gtfs.DataObjects;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import co.tallato.gtfs.AgencyFeedObject;
import co.tallato.gtfs.GtfsDb;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Updater {
    private static final String TAG = "Updater";
    /**
     * Base URL is static and shared; the three-argument constructor replaces it, and startDownload
     * overwrites it with each agency's own base URL.
     */
    private static String gtfsurl = "https://s3.amazonaws.com/gtfs-uat/busplus/";
    /**
     * Only the first getInstance call constructs this, so arguments passed on later calls are
     * ignored.
     */
    private static Updater mInstance;
    private static Context context;
    public static DownloadManager dm;
    private static GtfsDb gtfsDb;
    private static final String remoteZipName = "sqlite.zip";
    /**
     * Staging database name written by stageGtfsDatabase and renamed by finalizeUpdate.
     */
    private final String updateDbName = "gtfs_update.db";
    private final String tmpDirName = "gtfs-update";
    private double currentVersion = 0.00;
    private boolean updateInProgress = false;
    /**
     * Receives the staging file on each finalizeUpdate call, whether or not that file holds data.
     */
    private List<File> dbFileList = new ArrayList<File>();
    private ArrayList<String> agency_ids = new ArrayList<String>();
    /**
     * Agency id mapped to its base URL from the index; getAgencyFeedUrls empties it as it reads
     * it.
     */
    private static HashMap<String, String> agencyMap;
    /**
     * Agency id mapped to the full feed_info.txt URL that getAgencyFeedInfo fetches.
     */
    private static HashMap<String, String> agencyUrlMap;
    private static ArrayList<AgencyFeedObject> FeedList = new ArrayList<AgencyFeedObject>();
    /**
     * Every agency whose download was enqueued, carrying its download id; decompressZip searches
     * this list to tell which agency a descriptor belongs to.
     */
    public static List<AgencyFeedObject> objectsToHold = new ArrayList<AgencyFeedObject>();
    public static ArrayList<AgencyFeedObject> listOfAgenciesNeedingUpdate = new ArrayList<AgencyFeedObject>();
    /**
     * The agency decompressZip handled last; finalizeUpdate builds the installed database name
     * from it.
     */
    private AgencyFeedObject agencyToCheck = new AgencyFeedObject();
    private List<AgencyFeedObject> agenciesWithDB = new ArrayList<AgencyFeedObject>();
    private ArrayList<String> databasesToDeleteAfterUpdate = new ArrayList<String>();
    /**
     * Counts finished ProcessGtfsZip runs for the singleton's whole lifetime; onPostExecute acts
     * only when it reaches 2.
     */
    private int mCount = 0;

    private Updater(Context context) {
        Updater.context = context;
        gtfsDb = new GtfsDb(context);
        dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

    }

    /**
     * Unlike the one-argument constructor this leaves gtfsDb as it was; checkForUpdate assigns a
     * fresh GtfsDb before any version check.
     */
    private Updater(Context context, String gtfsUrl, double dbVersion) {
        Updater.context = context;
        gtfsurl = gtfsUrl;
        currentVersion = dbVersion;
        dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static Updater getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Updater(context);
        }
        return mInstance;

    }

    public static Updater getInstance(Context context, String gtfsUrl, double dbVersion) {
        if (mInstance == null) {
            mInstance = new Updater(context, gtfsUrl, dbVersion);
        }
        return mInstance;
    }

    /**
     * The request targets base URL + "/" + "sqlite.zip", so a base B downloads B/sqlite.zip. The
     * download id is stored on the agency, and the agency is kept in objectsToHold so later steps
     * can match a finished download to it.
     */
    private void startDownload(AgencyFeedObject agc) {
        gtfsurl = agc.getmUrl();
        Log.d("Updater", "Target URL ** " + gtfsurl + "/" + remoteZipName);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(gtfsurl + "/" + remoteZipName));
        long downloadId = dm.enqueue(request);
        agc.setDownloadId(downloadId);
        objectsToHold.add(agc);
        Log.d("Updater", "downloadId :: " + downloadId + " ** " + "agency Name : " + agc.getmName());
        Log.d("Updater", "download successfully queued");
    }


    public void setCurrentVersion(double version) {
        currentVersion = version;
    }

    public boolean isUpdateInProgress() {
        return updateInProgress;
    }

    /**
     * Reads the index as CSV: the first column is the agency id and the second its base URL. A
     * header row whose first field is "agency_id" is skipped.
     */
    public void getAgencies() {
        agencyMap = new HashMap<String, String>();
        Log.d("Updater", ".getAgencies()");
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet("https://s3.amazonaws.com/gtfs-uat/busplus/agency_index.txt");
        try {
            HttpResponse response = httpClient.execute(httpGet);
            HttpEntity responseEntity = response.getEntity();

            if (responseEntity != null) {

                InputStream is = responseEntity.getContent();
                String line;
                StringBuilder sb = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                while ((line = reader.readLine()) != null) {
                    String idsRaw = line;
                    // A line "x,y" adds x to agency_ids and maps x to y; a line with one field
                    // adds its id to agency_ids but is left out of agencyMap.
                    String pieces[] = idsRaw.split(",");
                    String ids = pieces[0];
                    if (!ids.equals("agency_id")) {
                        Log.d("Updater", "agency_id: " + ids);
                        agency_ids.add(ids);
                    }
                    Log.d("Updater", "Result: " + line);
                    sb.append(line + ",");
                    String aparts[] = line.split(",");
                    if (aparts.length < 2 || aparts[0].equals("agency_id")) {
                        continue;
                    }
                    agencyMap.put(aparts[0], aparts[1]);
                }
                is.close();
            }
            // Reached only when the index request did not throw, so an IOException ends the whole
            // update chain here.
            getAgencyFeedUrls();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends "feed_info.txt" directly to each base URL, so index URLs need a trailing slash: base
     * "B/" becomes "B/feed_info.txt".
     */
    public void getAgencyFeedUrls() {
        agencyUrlMap = new HashMap<String, String>();
        Iterator<Map.Entry<String, String>> iter = agencyMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String k = entry.getKey();
            String v = entry.getValue();
            agencyUrlMap.put(k, v + "feed_info.txt");
            // Removing each entry leaves agencyMap empty afterwards, so getAgencies has to run
            // again before this can produce anything.
            iter.remove();
        }
        Log.d("Updater", "Agency  Url Feed Hashmap to follow: " + agencyUrlMap.toString());
        getAgencyFeedInfo();
    }

    /**
     * Fetches each agency's feed_info.txt and turns it into an AgencyFeedObject added to FeedList.
     * A request that throws IOException only skips that agency; the loop goes on with the next
     * one.
     */
    public void getAgencyFeedInfo() {
        HashMap<String, String> agencyFeed = new HashMap<String, String>();
        FeedList.clear();
        Iterator<Map.Entry<String, String>> iter = agencyUrlMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String feedUrl = entry.getValue();
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(feedUrl);
            try {
                HttpResponse response = httpClient.execute(httpGet);
                HttpEntity responseEntity = response.getEntity();
                if (responseEntity != null) {
                    Log.d("Updater", "response entity NOT null Entity : " + responseEntity);
                    InputStream is = responseEntity.getContent();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    StringBuilder sb = new StringBuilder();
                    String total = "";

                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line + ",");
                        Log.d("Updater", "Result: " + sb.toString());
                    }
                    total = sb.toString();
                    Log.d("Updater", "final result to follow: " + total);

                    // Joins all lines with commas, drops the trailing comma, and splits with limit
                    // -1 so empty fields keep their positions. A header line "a,b" and a value
                    // line "1,2" become [a,b,1,2].
                    String ffs[] = total.replaceAll(",$", "").split(",", -1);

                    // The first half of the fields is read as keys and the second half as values:
                    // with [a,b,1,2], v starts at 2, giving a→1 then b→2. This holds only for a
                    // single value row the same width as the header.
                    int v = ffs.length / 2;
                    int k = 0;

                    Log.d("Updater", "orgFeed length = " + ffs.length);
                    Log.d("Updater", "v = " + v);

                    AgencyFeedObject agc = new AgencyFeedObject();
                    agc.setAgencyId(entry.getKey());

                    for (int i = 1; i <= ffs.length / 2; i++) {
                        Log.d("Updater", "v = " + v + " k = " + k);
                        agencyFeed.put(ffs[k], ffs[v]);
					/*
					 * Also stored on the agency object itself
					 */
                        agc.mFeedInfo.put(ffs[k], ffs[v]);
                        k++;
                        v++;
                    }

                    // Called only after mFeedInfo has been filled by the loop above.
                    agc.init();
                    agc.setmName(agencyFeed.get("feed_publisher_name"));
                    // Strips "/feed_info.txt", so "B/feed_info.txt" becomes "B"; startDownload
                    // then adds "/sqlite.zip" to reach "B/sqlite.zip".
                    agc.setmUrl(feedUrl.replace("/feed_info.txt", ""));
                    FeedList.add(agc);
                    Log.d("Updater", "FeedList length is : " + FeedList.size());

                    Log.d("Updater", "agency feed map = " + agencyFeed.toString());
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs once after every agency has been tried, using whatever FeedList holds at that
        // point.
        checkForUpdate();
    }

    /**
     * Agencies without a publisher name are skipped. An installed version above 0 is compared with
     * the available one: installed 1.5 against available 2.0 is queued, and equal versions are
     * not. A stored version of 0 or less counts as no database and is always queued.
     */
    public void checkForUpdate() {
        Log.d("Updater", "checkForUpdate()");
        gtfsDb = new GtfsDb(context);
        listOfAgenciesNeedingUpdate.clear();

        for (AgencyFeedObject agc : FeedList) {
            Log.d("Updater", "Agency.getmName(): " + agc.getmName());
            Log.d("Updater", "Agency.getAgencyId(): " + agc.getAgencyId());
            if (agc.getmName() != null) {
                if (gtfsDb.getFeedVersion(agc.getAgencyId()) > 0.00) {
                    agc.setmDoubleCurrentVersion(gtfsDb.getFeedVersion(agc.getAgencyId()));
                    if (agc.getmDoubleCurrentVersion() < agc.getmDoubleAvailableVersion()) {
                        Log.e("Update Needed", agc.getAgencyId());
                        Log.e("Update Needed",
                                "CurrentVersion: " + agc.getmDoubleCurrentVersion() + " --AvailableVersion "
                                        + agc.getmDoubleAvailableVersion()
                                        + " and baseUrl: " + agc.getmUrl());
                        listOfAgenciesNeedingUpdate.add(agc);
                    }
                } else {
                    Log.d("Updater", "No database exits yet ");
                    listOfAgenciesNeedingUpdate.add(agc);
                }
            }
            Log.d("Updater", "size of list of agencies to update is :" + listOfAgenciesNeedingUpdate.size());
        }

        // Downloads are enqueued only after the whole list is built, one request per agency in
        // list order.
        for (AgencyFeedObject agcy : listOfAgenciesNeedingUpdate) {
            startDownload(agcy);
        }
    }

    /**
     * Runs ProcessGtfsZip asynchronously. The descriptor has to match an agency's getFile() in
     * objectsToHold for the right agency to be used.
     */
    public void process(ParcelFileDescriptor pfd) {
        new ProcessGtfsZip().execute(pfd);
    }

    /**
     * Only a non-empty staging file is renamed, to the agency name plus ".GTFS.db": an agency
     * named N gives "N.GTFS.db". updateInProgress is true only while this method runs, and the
     * leftover downloaded files are deleted afterwards.
     */
    public void finalizeUpdate() {
        updateInProgress = true;
        String dbName = agencyToCheck.getmName() + ".GTFS.db";
        File fDb = context.getDatabasePath(updateDbName);
        File ffDb = context.getDatabasePath(dbName);
        try {
            // A missing staging file is created empty, so it then fails the length check below
            // instead of being renamed.
            if (!fDb.exists()) {
                fDb.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        dbFileList.add(fDb);
        Log.d("Updater", "adding db for: " + agencyToCheck.mFeedInfo.get("feed_publisher_name") + " to list, list size = " + dbFileList.size());
        if (fDb.isFile() && fDb.length() > 0) {
            Log.d("Updater.finalizeUpdate()", "Renaming " + fDb.getName() + " to " + ffDb.getName());

            if (fDb.renameTo(ffDb)) {
                Log.d(
                        "Updater.finalizeUpdate()",
                        "Renaming SUCCESS: " + ffDb.getName() + ", " + ffDb.getAbsolutePath() + " , "
                                + fDb.getName() + " , " + fDb.getAbsolutePath()
                );
            } else {
                Log.d("Updater.finalizeUpdate()",
                        "Renaming FAILED: " + ffDb.getName() + ", " + ffDb.getPath());
            }
        } else {
            Log.e("Updater", "File does not exist...");
        }
        updateInProgress = false;
        delDownloadedDbsFiles();
    }

    /**
     * Applies an agency's downloaded database through GtfsDb.updateDatabase using the file path
     * and agency id, logging the stored feed version before and after. A missing file or a
     * directory is only logged.
     */
    public void checkDbInfo(AgencyFeedObject agc) {
        Log.d("checkDbInfo()", agc.getAgencyId());
        Log.d("Updater", "Agency id for " + agc.getAgencyId() + " before update: " + gtfsDb.getFeedVersion(agc.getAgencyId()));
        File dbFile = agc.getDbFile();
        String nameOfDb = dbFile.getName();
        String pathToDb = dbFile.getPath();
        boolean exists = dbFile.exists();
        boolean isDir = dbFile.isDirectory();

        if (exists && !isDir) {
            gtfsDb.updateDatabase(pathToDb, agc.getAgencyId());
            databasesToDeleteAfterUpdate.add(nameOfDb);
        } else {
            Log.e("Updater", "This database file does not exist...");
        }
        // A separate GtfsDb instance is used to read the version after the update.
        GtfsDb temp = new GtfsDb(context);
        Log.d("Updater", "Agency id for " + agc.getAgencyId() + " after update: " + temp.getFeedVersion(agc.getAgencyId()));
    }

    /*
     * deletes all of the leftover .db files after been moved to databases
     * folder
     */
    private void delDownloadedDbsFiles() {
        Log.i("Updater", "Deleting databases that are no longer needed...");
        // Deletes databases whose name contains "-downloaded.db", as decompressZip writes them, or
        // starts with "null", which is what such a name becomes when the agency id is null, since
        // Java string concatenation writes null as that text.
        String[] dbFileList = context.databaseList();
        for (String name : dbFileList) {
            File file = context.getDatabasePath(name);
            boolean exists = file.exists();
            if ((name.contains("-downloaded.db") || name.startsWith("null")) && exists) {
                context.deleteDatabase(name);
            }
        }
        // Clears GtfsDb's shared cache once the database files have changed.
        GtfsDb.mCache.evictAll();
        Log.i("Updater", "Deletion of databases complete.");
    }

    /*
     * moves .db file to databases folder
     */
    private File moveFileToDatabasesDir(File f) {
        // Copies the file under the same name into the databases directory and deletes the source
        // only after the copy loop finishes. The target path is returned even when the copy
        // throws, so callers such as checkDbInfo check that it exists.
        File newFile = context.getDatabasePath(f.getName());
        try {
            InputStream input = new FileInputStream(f);
            OutputStream output = new FileOutputStream(newFile);
            byte[] buf = new byte[1024];
            int len;
            while ((len = input.read(buf)) > 0) {
                output.write(buf, 0, len);
            }
            input.close();
            output.close();
            f.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newFile;
    }

    /*
     * Expands zip file in order to retrieve sqlite database
     */
    public class ProcessGtfsZip extends AsyncTask<ParcelFileDescriptor, Void, Boolean> {

        String workingPath;

        public ProcessGtfsZip() {
            super();
            // Resolves to the app files directory plus "/gtfs-update"; stageGtfsDatabase looks for
            // sqlite.db there.
            workingPath = context.getFilesDir().getPath() + "/" + tmpDirName;
        }

        @Override
        protected Boolean doInBackground(ParcelFileDescriptor... params) {
            Log.d("GtfsUpdater", "Inside doInBackground");
            decompressZip(params[0]);
            stageGtfsDatabase();
            return true;
        }

        /**
         * When no agency in objectsToHold matches the descriptor, agc stays a new empty object and
         * its agency id is used in the file name anyway.
         */
        private boolean decompressZip(ParcelFileDescriptor params) {
            AgencyFeedObject agc = new AgencyFeedObject();
            if (objectsToHold != null) {
                for (AgencyFeedObject object : objectsToHold) {
                    if (object.getFile() != null) {
                        Log.d(TAG, object.getFile().toString());
                        // If several agencies match, the last one in the list wins.
                        if (object.getFile().equals(params)) {
                            Log.d(TAG, "Match made in decompressZip: " + object.getmName());
                            agc = object;
                        }
                    }
                }
            }
            Log.d("Updater.decompressZip()", "begin decompressZip()");
            Log.d(TAG, new File(workingPath + "/" + agc.getAgencyId() + "/").getAbsolutePath());
            boolean success = true;
            try {
                FileInputStream fs1 = new FileInputStream(params.getFileDescriptor());
                BufferedInputStream buff1 = new BufferedInputStream(fs1);
                ZipInputStream zis = new ZipInputStream(buff1);
                ZipEntry ze;
                // Each non-directory entry is written to "<agencyId>-downloaded.db", so agency 7
                // gives "7-downloaded.db", and openFileOutput with MODE_PRIVATE replaces any
                // earlier file of that name.
                while ((ze = zis.getNextEntry()) != null) {

                    Log.d("Updater.decompressZip()", "Decompressing " + ze.getName());
                    if (ze.isDirectory()) { // should not be a directory

                        Log.i("Updater", ze.getName() + " is a directory");
                        continue;
                    }
                    int count;
                    byte[] buffer = new byte[2048];
					/* Decompress to files directory first */
                    File zipEntry = new File(context.getFilesDir(), agc.getAgencyId() + "-" + "downloaded.db");
                    // openFileOutput takes only a name and writes inside the files directory,
                    // which is the same file zipEntry points to, so the move below finds the data.
                    FileOutputStream fout = context.openFileOutput(zipEntry.getName(), Context.MODE_PRIVATE);
                    BufferedOutputStream buff2 = new BufferedOutputStream(fout, buffer.length);
                    while ((count = zis.read(buffer, 0, buffer.length)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                    zis.closeEntry();

                    buff2.flush();
                    buff2.close();
                    fout.flush();
                    fout.close();
                    fs1.close();
                    buff1.close();
                    // The database has to be in the databases directory before checkDbInfo applies
                    // it; the agency is then recorded as having a database.
                    agc.setDbFile(moveFileToDatabasesDir(zipEntry));
                    checkDbInfo(agc);
                    agenciesWithDB.add(agc);
                }
                zis.close();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Updater.decompressZip()", "exception " + e.getMessage());
                success = false;
            }
            Log.d("Updater.decompressZip()", "end decompressZip()");
            // Set even after a failure, so finalizeUpdate always names the file after the last
            // agency attempted.
            agencyToCheck = agc;
            return success;
        }

        /**
         * Copies workingPath/sqlite.db to the staging database that finalizeUpdate renames later.
         * A missing source returns true without copying, and an IOException returns false.
         */
        private boolean stageGtfsDatabase() {
            Log.d("Updater", "stageGtfsDatabase()");

            File updateFile = new File(workingPath + "/sqlite.db");
            File stagingFile = context.getDatabasePath(updateDbName);
            InputStream in = null;
            OutputStream out = null;
            try {
                if (updateFile.exists()) {
                    in = new FileInputStream(updateFile);
                    out = new FileOutputStream(stagingFile);
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    out.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isComplete) {
            mCount++;
            if (mCount == 2) {
                if (isComplete) {
                    delDownloadedDbsFiles();
                }
            }
        }
    }

}
