/*
 * Reacts to DownloadManager completion broadcasts. It looks up the finished download by id in
 * Updater's shared DownloadManager and opens the file on success. The descriptor goes to every
 * feed object in Updater.objectsToHold with that download id and is queued in fileList. Each
 * broadcast then passes the queued descriptors to the Updater's process method and clears the
 * queue. Finally it reports onCompleted or onError to the callback, based on the last recorded
 * download status.
 */
package co.tallato.gtfs;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import co.tallato.gtfs.DataObjects.GtfsCallback;
import co.tallato.gtfs.DataObjects.Updater;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GtfsReceiver extends BroadcastReceiver {

    private WeakReference<Context> weakRefContext;
    private WeakReference<GtfsCallback> weakRefCallback;
    public static int FILE_LIST_SIZE;
    private String TAG = getClass().getSimpleName();
    /**
     * Persists across broadcasts and changes only when a queried download row is found, so a
     * broadcast with another action or an unknown id reports the previous outcome.
     */
    private boolean isFileDownloaded = false;
    private ArrayList<ParcelFileDescriptor> fileList = new ArrayList<>();
    private Updater gtfsUpdater;

    @SuppressWarnings("unused")
    private GtfsReceiver(){

    }

    // TODO remove all contexts of weak referencing, or utilize them
    public GtfsReceiver(Context context, GtfsCallback callback){
        weakRefContext = new WeakReference<>(context);
        weakRefCallback = new WeakReference<>(callback);
        // The Updater is fetched once at construction and reused by every onReceive call.
        gtfsUpdater = Updater.getInstance(weakRefContext.get());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive()");

        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            Log.d(TAG, "Inside ACTION_DOWNLOAD_COMPLETE section");
            DownloadManager.Query query = new DownloadManager.Query();

            // A missing id extra gives 0, which the by-id query then uses as its filter.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

            query.setFilterById(downloadId);

            Cursor cursor = Updater.dm.query(query);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);

                if (cursor.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                    isFileDownloaded = true;
                    // If opening the file throws, the error is printed and fd stays null. No feed
                    // object or queue entry is then added, although the download still counts as
                    // successful.
                    ParcelFileDescriptor fd=null;
                    try
                    {
                        Log.d(TAG, "onReceive () downloadId :: " + downloadId);
                        fd=Updater.dm.openDownloadedFile(downloadId);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    if(fd != null)
                    {
                        // attach the downloaded file to the feed object with the matching download id
                        for(AgencyFeedObject afo : Updater.objectsToHold){
                            // Every feed object with this id receives the same descriptor.
                            if (afo.getDownloadId() == downloadId){
                                afo.setFile(fd);
                                Log.d(TAG, "Match for download ID and Parcel File made: " + afo.getmName());
                            }
                        }

                        Log.d(TAG, "donwloaded size: " + fd.getStatSize());
                        Log.d(TAG, fd.toString());
                        fileList.add(fd);
                        Log.d(TAG, "FileList size: " + fileList.size());
                    }
                } else {
                    isFileDownloaded = false;
                    Log.d(TAG, "Error DL was bad.");
                }
            }
        }

        // fileList is cleared after processing, so each broadcast runs process only on files
        // received since the previous broadcast.
        for(ParcelFileDescriptor parcelFileDescriptor : fileList){
            gtfsUpdater.process(parcelFileDescriptor);
            Log.d("Background Handler", "Task executed for: " + parcelFileDescriptor.toString());
        }
        fileList.clear();
        // The callback is held weakly, so this step is skipped once the caller has been collected.
        if (weakRefCallback != null && weakRefCallback.get() != null) {
            if(isFileDownloaded)
                weakRefCallback.get().onCompleted();
            else
                weakRefCallback.get().onError();
        }



    }

}
