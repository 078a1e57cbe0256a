/*
 * Builds and refreshes per-agency GTFS databases. getAgencies reads an agency index over HTTP and
 * starts a chain of synchronous calls on the calling thread: getAgencyFeedUrls, then
 * getAgencyFeedInfo, which fetches each agency's feed_info.txt into FeedList, then checkForUpdate,
 * which compares versions against GtfsDb and queues sqlite.zip downloads through DownloadManager.
 * When a download finishes, process hands its descriptor to the ProcessGtfsZip background task.
 * That task unzips the data, merges it through checkDbInfo and stages gtfs_update.db, which
 * finalizeUpdate renames into place. The steps share static lists (FeedList, objectsToHold,
 * listOfAgenciesNeedingUpdate) and the static context and DownloadManager.
 */
package co.tallato.gtfs;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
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

/**
 * Lint's LongLogTag check is suppressed because several tags, such as
 * "GtfsUpdater.finalizeUpdate()", are longer than the 23-character limit Android lint enforces.
 */
@SuppressLint("LongLogTag")
public class GtfsUpdater {
    /**
     * Created lazily by getInstance with the one-argument constructor.
     */
    private static GtfsUpdater mInstance;
    /**
     * Static and shared by every instance, so each constructor call replaces the context seen by
     * all of them.
     */
    private static Context context;

    /**
     * Reads stored feed versions and merges downloaded databases; checkForUpdate replaces it with
     * a new GtfsDb on each run.
     */
    private static GtfsDb massDotGtfsDb;

    /**
     * Only the one-argument constructor assigns this; startDownload enqueues every request through
     * it.
     */
    public static DownloadManager dm;

    /**
     * Appended after a slash to each agency's base url to form the download address.
     */
    private static final String remoteZipName = "sqlite.zip";
    /**
     * Staging database name in the app's databases directory; isInDatabasesDir also uses it to
     * locate that directory.
     */
    private final String updateDbName = "gtfs_update.db";
    private final String tmpDirName = "gtfs-update";

    private double currentVersion = 0d;
    private boolean updateInProgress = false;

    /**
     * Overwritten by the three-argument constructor and by every startDownload call with the
     * current agency's base url.
     */
    private static String targetUrl ="https://feeds.example/transit/";

    /**
     * Maps agency id to base feed url from the index; getAgencyFeedUrls empties it while copying
     * it into agencyUrlMap.
     */
    private static HashMap<String, String> agencyMap;
    /**
     * Maps agency id to the full feed_info.txt url.
     */
    private static HashMap<String, String> agencyUrlMap;
    /**
     * Holds one AgencyFeedObject per successfully fetched feed_info.txt; getAgencyFeedInfo clears
     * it before refilling.
     */
    private static ArrayList<AgencyFeedObject> FeedList = new ArrayList<AgencyFeedObject>();
    /**
     * finalizeUpdate appends to this list on every call, and nothing here removes entries.
     */
    private List<File> dbFileList = new ArrayList<File>();
    private ArrayList<String> agency_ids = new ArrayList<String>();
    /**
     * Set at the end of decompressZip to the agency matched for that download; finalizeUpdate
     * takes the target database name from it.
     */
    private AgencyFeedObject agencyToCheck = new AgencyFeedObject();

    public static List<AgencyFeedObject> objectsToHold = new ArrayList<>(); //a list of objects we're going to download to compare to the list of available Dbs
    /**
     * Rebuilt on each checkForUpdate; every entry is passed to startDownload.
     */
    public static ArrayList<AgencyFeedObject> listOfAgenciesNeedingUpdate = new ArrayList<AgencyFeedObject>();
    private List<AgencyFeedObject> agenciesWithDB = new ArrayList<AgencyFeedObject>();

    /**
     * checkDbInfo records the name of each database file it has merged.
     */
    private ArrayList<String> databasesToDeleteAfterUpdate = new ArrayList<String>();

    private final static String TAG = "GtfsUpdater";
    /**
     * Counts finished ProcessGtfsZip tasks for the lifetime of this instance.
     */
    private int mCount = 0;

    /**
     * Only this constructor creates the GtfsDb and fetches the DownloadManager system service.
     */
    public GtfsUpdater(Context context) {
        this.context = context;
        massDotGtfsDb = new GtfsDb(context);

        dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);//this holds the download manager.

    }

    /**
     * Sets neither massDotGtfsDb nor dm, so those statics keep whatever an earlier one-argument
     * construction stored.
     */
    public GtfsUpdater(Context context, String mTargetUrl, double currentVersion) {
        this.context = context;
        this.targetUrl = mTargetUrl;
        this.currentVersion = currentVersion;
    }


    /**
     * The first call fixes the context used by the instance; later calls return the same object
     * and ignore their argument.
     */
    public static GtfsUpdater getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GtfsUpdater(context);
        }
        return mInstance;
    }

    private void startDownload(AgencyFeedObject agency) {
        //this grabs the appropriate baseurl for the agency and starts the downloads.

        this.targetUrl = agency.getmUrl();
        Log.d(TAG, "Target URL ** "+this.targetUrl+"/"+remoteZipName);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.targetUrl+"/"+remoteZipName));

        // enqueue returns at once; the transfer runs in the DownloadManager service, not on this
        // thread.
        long downloadId = dm.enqueue(request);

        agency.setDownloadId(downloadId);

        objectsToHold.add(agency);

        Log.d(TAG, "downloadId :: "+downloadId + " ** agency Name : "+ agency.getmName());

        Log.d(TAG, "download successfully queued");
    }



    public void setCurrentVersion(double currentVersion) {
        this.currentVersion = currentVersion;
    }

    public boolean isUpdateInProgress() {
        return updateInProgress;
    }


    public void getAgencies(){
        //this will output result and pass it to getAgencyFeedUrls
        //get a csv file of agencies with base feed url associated

        agencyMap = new HashMap<String, String>();   // to hold agency_id and baseFeed url
        String tempId = "";
        Log.d(TAG, ".getAgencies()");

        HttpClient httpclient = new DefaultHttpClient();
        HttpGet httpget = new HttpGet("https://feeds.example/transit/agency_index.txt");

        try {

            HttpResponse response = httpclient.execute(httpget);
            HttpEntity entity = response.getEntity();

            if (entity != null) {

                InputStream instream = entity.getContent();


                StringBuilder sb = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(instream, "UTF-8"));

                String line;
                while ((line = reader.readLine()) != null) {

                    // The header row starting with agency_id is skipped; a line with no comma
                    // has no url and is left out of agencyMap below.
                    tempId = line.split(",")[0];
                    if (!tempId.equals("agency_id")){
                        Log.d(TAG, "agency_id: "+tempId);
                        agency_ids.add(tempId);
                    }


                    Log.d(TAG, "Result: "+line);
                    sb.append(line + ",");

                    String[] tempResult = line.split(",");
                    if (tempResult.length > 1 && !tempResult[0].equals("agency_id")) {
                        agencyMap.put(tempResult[0], tempResult[1]);
                    }
                }
                instream.close();
            }

            // Continues the chain synchronously, so this call returns only after every feed has
            // been checked and every needed download queued.
            getAgencyFeedUrls();

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getAgencyFeedUrls(){

        agencyUrlMap = new HashMap<String, String>(); //agency id and fully qualified url
        String newEntry = "";

        for(Iterator<Map.Entry<String, String>> it = agencyMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            String tempKey = entry.getKey();
            String tempStr = entry.getValue();

            newEntry = tempStr+ "feed_info.txt";
            agencyUrlMap.put(tempKey, newEntry);
            // Removing through the iterator avoids ConcurrentModificationException; afterwards
            // agencyMap is empty.
            it.remove();

        }
        Log.d(TAG, "Agency  Url Feed Hashmap to follow: "+agencyUrlMap.toString());

        getAgencyFeedInfo();


    }

    //now we get the feed_info.txt file for each agency
    public void getAgencyFeedInfo(){

        // feed_info.txt is expected to have a header row and one data row. The lines are joined
        // with commas, so the first half of the fields are names and the second half are values.
        // Example: "a,b" then "1,2" gives "a,b,1,2,", which splits into [a,b,1,2]; v=2 pairs a
        // with 1 and b with 2.
        Map.Entry<String, String> entry = null;
        int v = 0; //will keep track of start of value keys in the feedInfoParts array.
        String url = "";
        HashMap<String, String> tempFeed = new HashMap<String, String>();
        FeedList.clear();

        for (Iterator<Map.Entry<String, String>> it = agencyUrlMap.entrySet().iterator(); it.hasNext(); ) {
            entry = it.next();
            url = entry.getValue();

            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(url);

            try {
                HttpResponse response = httpclient.execute(httpget);
                HttpEntity entity = response.getEntity();

                if (entity != null) {
                    Log.d(TAG, "response entity NOT null Entity : "+entity);

                    InputStream instream = entity.getContent();
                    String result = "";

                    StringBuilder sbx = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(instream, "UTF-8"));

                    String line;
                    while ((line = reader.readLine()) != null) {
                        sbx.append(line + ",");
                        Log.d(TAG, "Result: "+sbx.toString());
                    }
                    result = sbx.toString();

                    Log.d(TAG, "final result to follow: "+result);

                    // Only the single trailing comma is stripped. The -1 limit keeps empty
                    // trailing fields, so an empty value still lines up with its header.
                    String[] orgFeed = result.replaceAll(",$", "").split(",", -1);

                    int k = 0;
                    v = orgFeed.length / 2;

                    Log.d(TAG, "orgFeed length = "+orgFeed.length);
                    Log.d(TAG, "v = "+v);

                    AgencyFeedObject agencyFeedObject = new AgencyFeedObject();
                    agencyFeedObject.setAgencyId(entry.getKey());

                    for (int i = 1; i <= orgFeed.length / 2; i++) {
                        Log.d(TAG, "v = "+v+ " k = " + k);

                        tempFeed.put(orgFeed[k], orgFeed[v]);//first half of the fields are keys, second half are values
                        agencyFeedObject.mFeedInfo.put(orgFeed[k], orgFeed[v]);
                        k++;//generate keys
                        v++;//generate values
                    }

                    agencyFeedObject.init();

                    agencyFeedObject.setmName(tempFeed.get("feed_publisher_name"));
                    agencyFeedObject.setmUrl(url.replace("/feed_info.txt", ""));

                    FeedList.add(agencyFeedObject);
                    Log.d(TAG, "FeedList length is : "+FeedList.size());
                    Log.d(TAG, "agency feed map = " + tempFeed.toString());

                    instream.close();

                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs after every agency has been tried; agencies whose fetch threw are simply missing
        // from FeedList.
        checkForUpdate();
    }


    /**
     * Feeds without a publisher name are skipped. A stored version of 0 or less counts as having
     * no database and queues a download. Otherwise a download is queued only when the stored
     * version is lower than the available one; for example, 2.0 against 2.5 queues it, while 2.5
     * against 2.5 does not.
     */
    public void checkForUpdate(){

        //iterate through agencies and get Agency ids
        //add agencies with newer versions to list to be updated

        Log.d(TAG, "checkForUpdate()");

        massDotGtfsDb = new GtfsDb(context);
        listOfAgenciesNeedingUpdate.clear();

        for(AgencyFeedObject tempFeed : FeedList){

            Log.d(TAG, "Agency.getmName(): "+tempFeed.getmName());
            Log.d(TAG, "Agency.getAgencyId(): "+tempFeed.getAgencyId());

            if (tempFeed.getmName() != null){
                //if a database exists check for version match.

                double dbExists = massDotGtfsDb.getFeedVersion(tempFeed.getAgencyId());

                if (dbExists > 0.0d){

                    tempFeed.setmDoubleCurrentVersion(massDotGtfsDb.getFeedVersion(tempFeed.getAgencyId()));

                    if (tempFeed.getmDoubleCurrentVersion() < tempFeed.getmDoubleAvailableVersion()){
                        //if version is old
                        Log.e("Update Needed", tempFeed.getAgencyId());
                        Log.e("Update Needed", "CurrentVersion: "+tempFeed.getmDoubleCurrentVersion()+" --AvailableVersion "+tempFeed.getmDoubleAvailableVersion()+" and baseUrl: "+tempFeed.getmUrl());

                        listOfAgenciesNeedingUpdate.add(tempFeed); //need to start the download of the actual db now.
                    }
                } else {
                    Log.d(TAG, "No database exits yet ");
                    listOfAgenciesNeedingUpdate.add(tempFeed);
                }
            }

            Log.d(TAG, "size of list of agencies to update is :"+listOfAgenciesNeedingUpdate.size());
        }

        // Downloads are queued only after every feed has been classified.
        for (AgencyFeedObject feedObject : listOfAgenciesNeedingUpdate){
            startDownload(feedObject);
        }

    }

    //after download downloads then process the download
    public void process(ParcelFileDescriptor dbFd) {
        // The task runs off the main thread; decompressZip matches the descriptor against the
        // objects held in objectsToHold.
        new ProcessGtfsZip().execute(dbFd);
    }

    /**
     * The target file is the agency name plus ".GTFS.db", so "Metro" becomes "Metro.GTFS.db". With
     * no name set it would be "null.GTFS.db", a name delDownloadedDbsFiles removes.
     */
    public void finalizeUpdate() {
        Log.d("GtfsUpdater.finalizeUpdate()", "Checking if update has been staged");

        updateInProgress = true;
        String agencyDbName = agencyToCheck.getmName()+".GTFS.db";

        // Is there an update db?

        File updatePath = context.getDatabasePath(updateDbName);
        File newAgencyDB = context.getDatabasePath(agencyDbName);

        try {
           // Creating an empty file here leaves it empty when nothing was staged, so the check
           // below also requires the file to hold data before it is renamed into place.
           if (!updatePath.exists()){
               updatePath.createNewFile();
           }
        } catch (IOException e) {
            e.printStackTrace();
        }

        dbFileList.add(updatePath);
        Log.d("GtfsUpdater", "adding db for: "+agencyToCheck.mFeedInfo.get("feed_publisher_name") + " to list, list size = " + dbFileList.size());

        // A name that resolves outside the databases directory, for example one containing "../",
        // makes the parent check fail, and the rename is skipped.
        if (!isInDatabasesDir(newAgencyDB)) {
            Log.e("GtfsUpdater", "Database name does not resolve inside the databases directory: " + newAgencyDB.getPath());
        } else if (updatePath.isFile() && updatePath.length() > 0) {
            Log.d("GtfsUpdater.finalizeUpdate()", "Renaming " + updatePath.getName() + " to " + newAgencyDB.getName());


            // renameTo reports failure by returning false rather than by throwing, so both
            // outcomes are only logged.
            boolean success = updatePath.renameTo(newAgencyDB);

            if(success) {
                Log.d("GtfsUpdater.finalizeUpdate()", "Renaming SUCCESS: " + newAgencyDB.getName() + ", " + newAgencyDB.getAbsolutePath() + " , " + updatePath.getName() + " , " + updatePath.getAbsolutePath());
            } else {
                Log.d("GtfsUpdater.finalizeUpdate()", "Renaming FAILED: " + newAgencyDB.getName() + ", " + newAgencyDB.getPath());
            }

        } else {
            Log.e("GtfsUpdater", "File does not exist...");
        }

        updateInProgress = false;

        // Cleanup of downloaded copies runs whether or not the rename happened.
        delDownloadedDbsFiles();
    }

    /**
     * Merges the downloaded file into the main database only when it exists and is a regular file.
     * A new GtfsDb is then opened to log the stored version after the merge.
     */
    public void checkDbInfo(AgencyFeedObject agencyFeedObject){
        File agencyDbFile = null;
        String dbName = "";
        String dbPath = "";
        boolean dbExists = false;
        boolean isDirectory = false;

        GtfsDb updatedDb;


        //check for agency id then update the database after you've downloaded it to a cached location.

        Log.d("checkDbInfo()", agencyFeedObject.getAgencyId());
        Log.d("GtfsUpdater", "Agency id for "+agencyFeedObject.getAgencyId() + " before update: "+massDotGtfsDb.getFeedVersion(agencyFeedObject.getAgencyId()));

        agencyDbFile = agencyFeedObject.getDbFile();

        dbName = agencyDbFile.getName();
        dbPath = agencyDbFile.getPath();

        dbExists = agencyDbFile.exists();
        isDirectory = agencyDbFile.isDirectory();

        if (dbExists && !isDirectory){
            massDotGtfsDb.updateDatabase(dbPath,agencyFeedObject.getAgencyId());
            databasesToDeleteAfterUpdate.add(dbName);

        } else {
            Log.e("GtfsUpdater", "This database file does not exist...");
        }

        updatedDb = new GtfsDb(context);

        Log.d("GtfsUpdater", "Agency id for "+agencyFeedObject.getAgencyId() + " after update: "+updatedDb.getFeedVersion(agencyFeedObject.getAgencyId()));


    }

    /**
     * Canonical paths resolve ".." and symbolic links before the parents are compared. For
     * example, "x.db" resolves into the databases directory and returns true, while a path that
     * resolves elsewhere returns false; an IOException also yields false.
     */
    private boolean isInDatabasesDir(File file) {
        try {
            File dbDir = context.getDatabasePath(updateDbName).getParentFile().getCanonicalFile();
            File parent = file.getCanonicalFile().getParentFile();
            return dbDir.equals(parent);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes the databases whose names contain "-downloaded.db", which is how decompressZip names
     * its files, or start with "null". It then empties the GtfsDb cache so no stale handles are
     * reused.
     */
    private void delDownloadedDbsFiles(){
        Log.i(TAG,"Deleting databases that are no longer needed...");
        for (String name : context.databaseList()){
            boolean dbPath = context.getDatabasePath(name).exists();
            if ((name.contains("-downloaded.db") || name.startsWith("null")) && dbPath){
                context.deleteDatabase(name);
            }

        }
        massDotGtfsDb.mCache.evictAll();//deletes all mass db caches as well

        Log.i(TAG,"Deletion of databases complete.");
    }

    /**
     * Copies the file under the same name into the databases directory and then deletes the
     * source. The destination path is returned even when the copy threw.
     */
    private File moveFileToDatabasesDir(File file) {
        String srcFilePath = file.getName();
        File destDir = context.getDatabasePath(srcFilePath);

        try {
            InputStream in = new FileInputStream(file);
            OutputStream out = new FileOutputStream(destDir);

            // Transfer bytes from in to out
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }

            in.close();
            out.close();

            //Delete the original located in the working directory
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return destDir;
    }

    /**
     * As an inner class, the task reads and updates the outer updater's lists and agencyToCheck.
     */
    public class ProcessGtfsZip extends AsyncTask<ParcelFileDescriptor, Void, Boolean> {

        /**
         * Evaluated when the task is created, from the context current at that time.
         */
        String workingPath = context.getFilesDir().getPath()+"/"+tmpDirName;

        /**
         * The results of decompressZip and stageGtfsDatabase are ignored and true is always
         * returned, so onPostExecute counts every run.
         */
        @Override
        protected Boolean doInBackground(ParcelFileDescriptor... dbFd) {
            Log.d(TAG, "Inside doInBackground");
            decompressZip(dbFd[0]);

            stageGtfsDatabase();

            return true;
        }

        /**
         * Finds the held agency whose getFile equals the given descriptor; the last match wins. If
         * none matches, tempAgency stays the newly made empty object, and its id is used in file
         * names below.
         */
        private boolean decompressZip(ParcelFileDescriptor downloadedDb) {

            //run thru list of held download objects to find the one matching this descriptor.

            boolean result = true;
            AgencyFeedObject tempAgency = new AgencyFeedObject();
            if (objectsToHold != null){
                for (AgencyFeedObject tempObject : objectsToHold){
                    if (tempObject.getFile() != null){
                        Log.d(TAG, tempObject.getFile().toString());
                        //match file description of object with file descriptor passed in method
                        if (tempObject.getFile().equals(downloadedDb)){
                            Log.d(TAG, "Match made in decompressZip: " + tempObject.getmName());
                            tempAgency = tempObject;
                        }
                    }

                }


            }

            Log.d("GtfsUpdater.decompressZip()", "begin decompressZip()");

            Log.d("GtfsUpdater", new File(workingPath+"/"+tempAgency.getAgencyId()+"/").getAbsolutePath());

            try{

                InputStream is = new FileInputStream(downloadedDb.getFileDescriptor());
                BufferedInputStream bis = new BufferedInputStream(is);
                ZipInputStream zis = new ZipInputStream(bis);

                ZipEntry ze;
                while((ze = zis.getNextEntry()) != null) {
                    Log.d("GtfsUpdater.decompressZip()", "Decompressing " + ze.getName());

                    if (ze.isDirectory()){
                        Log.i("GtfsUpdater", ze.getName() + " is a directory");
                    } else {

                        byte[] buffer = new byte[2048];
                        //the downloaded db is written under an agency-specific "-downloaded.db" name

                        File dlDbFile = new File(context.getFilesDir(), new File(tempAgency.getAgencyId()+"-downloaded.db").getName());
                        // openFileOutput accepts a bare name in the files directory; MODE_PRIVATE
                        // overwrites any earlier file of that name.
                        FileOutputStream fos = context.openFileOutput(dlDbFile.getName(), Context.MODE_PRIVATE);

                        BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);

                        int byteCount;

                        while ((byteCount = zis.read(buffer, 0, buffer.length)) != -1) {
                            fos.write(buffer, 0, byteCount);
                        }

                        zis.closeEntry();
                        bos.flush();
                        bos.close();

                        fos.flush();
                        fos.close();
                        is.close();
                        bis.close();

                        // The moved file keeps its "-downloaded.db" name, which
                        // delDownloadedDbsFiles later matches.
                        tempAgency.setDbFile(moveFileToDatabasesDir(dlDbFile));

                        checkDbInfo(tempAgency); //merges the downloaded db into the main database
                        agenciesWithDB.add(tempAgency);

                    }


                }

                zis.close();


            } catch (Exception e){
                e.printStackTrace();
                Log.d("GtfsUpdater.decompressZip()", "exception "+e.getMessage());
                result = false;
            }

            Log.d("GtfsUpdater.decompressZip()", "end decompressZip()");
            // Assigned even after an exception, so finalizeUpdate uses the agency from the latest
            // run.
            agencyToCheck = tempAgency;
            return result;

        }

        /**
         * Copies workingPath/sqlite.db to gtfs_update.db when it exists. If it does not exist,
         * nothing is written and true is returned, and finalizeUpdate then finds an empty or old
         * staging file.
         */
        private boolean stageGtfsDatabase() {
            Log.d("GtfsUpdater", "stageGtfsDatabase()");
            boolean result = true;
            File oldDatabase = new File(workingPath +"/sqlite.db");
            File updatedDatabase = context.getDatabasePath(updateDbName);

            OutputStream dbOut = null;
            InputStream dbIn = null;

            try {

                if (oldDatabase.exists()){

                    dbIn = new FileInputStream(oldDatabase);
                    dbOut = new FileOutputStream(updatedDatabase);

                    byte[] buffer = new byte[1024];
                    int length;

                    while ((length = dbIn.read(buffer))>0){
                        dbOut.write(buffer, 0, length);
                    }

                    dbOut.flush();
                }


            }
            catch (IOException e) {
                result = false;
                e.printStackTrace();
            }

            finally {
                // Each stream is closed in its own try, so a failure closing one does not skip the
                // other.
                if (dbIn != null) {
                    try {
                        dbIn.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (dbOut != null) {
                    try {
                        dbOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // onPostExecute runs on the main thread; the cleanup fires only when the count reaches
            // exactly 2, on the second completed task.
            mCount++;
            if(mCount == 2 && result) {
                delDownloadedDbsFiles();
            }
        }


    }
}
