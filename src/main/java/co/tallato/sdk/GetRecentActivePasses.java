/*
 * Finds recent passes whose current status is USING and hands them to a callback on the main
 * thread. execute does nothing unless the user is logged in. The database read and filtering run
 * on an io thread.
 */
package co.tallato.sdk;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetRecentActivePasses {

    private final Context context;

    private final GetRecentActivePassesCallback callback;

    public GetRecentActivePasses(Context context, GetRecentActivePassesCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void execute() {
        if (TallatoSDK.isLoggedIn()) getRecentActivePasses();
    }

    private void getRecentActivePasses() {
        // This catch covers only exceptions thrown while building and subscribing the chain;
        // failures inside the stream reach onError.
        try {
            Observable.fromCallable(new Callable<List<Pass>>() {
                @Override
                public List<Pass> call() throws Exception {
                    return getRecentPasses();
                }
            }).filter(new Func1<List<Pass>, Boolean>() {
                @Override
                public Boolean call(List<Pass> passes) {
                    // The filter drops a null or empty list, and toSingle then fails because
                    // nothing was emitted. onError only prints the stack trace, so the callback is
                    // never called when no pass is in use.
                    return passes != null && !passes.isEmpty();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toSingle()
                    .subscribe(new SingleSubscriber<List<Pass>>() {
                        @Override
                        public void onSuccess(List<Pass> value) {
                            callback.setRecentActivePasses(value);
                        }

                        @Override
                        public void onError(Throwable error) {
                            error.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    private List<Pass> getRecentPasses() {
        PassCacheDatabaseManager passCacheDatabaseManager = PassCacheDatabaseManager.getInstance(context);
        ArrayList<Pass> passes = passCacheDatabaseManager.getRecentPasses().getPasses();
        // Returns null when there are no recent passes. When there are passes but none is USING,
        // an empty list is returned, and the filter drops both cases.
        if (passes == null || passes.size() == 0) return null;
        List<Pass> activePasses = new ArrayList<>();
        for (Pass pass : passes) {
            // Each pass's status is computed against a fresh calendar for the current time.
            if (pass.getStatus(new GregorianCalendar()).equals("USING")) {
                activePasses.add(pass);
            }
        }
        return activePasses;
    }

    public interface GetRecentActivePassesCallback {
        void setRecentActivePasses(List<Pass> passes);
    }
}
