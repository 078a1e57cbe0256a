package co.tallato.gtfs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import co.tallato.gtfs.DataObjects.Updater;

/**
 * A bound service; onStartCommand returns START_NOT_STICKY, so the system will not restart it
 * after killing it.
 */
public class GtfsService extends Service {

    private final IBinder binder = new LocalBinder();
    public static final String GTFS_ACTION = "GTFS_ACTION";

    @Override
    public void onCreate(){
        super.onCreate();
        Toast.makeText(this,"Service started",Toast.LENGTH_LONG).show();
    }

    /* This is the object that will be
    returned from onBind() */
    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent){
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    /**
     * getAgencies runs on a new thread, keeping the work off the main thread; each call starts
     * another thread.
     */
    public void beingGtfs(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Updater.getInstance(GtfsService.this).getAgencies();
            }
        }).start();
    }

    @Override
    public int onStartCommand (Intent intent, int flags, int startId){
        return Service.START_NOT_STICKY;
    }

    /**
     * Class used for the client Binder.  Because we know this service always
     * runs in the same process as its clients, we don't need to deal with IPC.
     */
    public class LocalBinder extends Binder {
        public GtfsService getService() {
            // Return this instance of GtfsService so clients can call public methods
            return GtfsService.this;
        }
    }

}
