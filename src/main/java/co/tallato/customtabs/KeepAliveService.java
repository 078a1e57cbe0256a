package co.tallato.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound by the browser while a Custom Tab is open, which keeps this app's process alive.
 */
public class KeepAliveService extends Service {

    /**
     * One shared binder serves every binding; holding the binding is what keeps the process alive.
     */
    private static final Binder BINDER = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return BINDER;
    }
}
