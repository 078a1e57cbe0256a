package co.tallato.helpers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shared Rx helpers: work on the io scheduler, results on the main thread.
 */
public final class RxUtils {

    private static final RxUtils INSTANCE = new RxUtils();

    private RxUtils() {
    }

    public static RxUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Upstream work runs on the io scheduler and results are delivered on the main thread, so
     * subscribers may update views.
     */
    public <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
