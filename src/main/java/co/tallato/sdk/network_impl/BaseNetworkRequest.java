/*
 * Base for SDK API calls. A subclass supplies the Retrofit observable through one getObservable
 * hook and turns response data into results, while this class picks the hook, subscribes, and
 * routes outcomes to a BaseNetworkRequestCallback. execute first checks that the SDK is
 * initialized, then chooses the hook from which of the path parameters, query parameters and post
 * body are set. Each Response is checked for device clock drift and session error codes before the
 * parse hooks run. Subscriptions are kept in one CompositeSubscription so unSubscribe can drop
 * them.
 */
package co.tallato.sdk.network_impl;

import android.content.Context;
import android.util.Log;

import co.tallato.domain.interactor.UseCase.RetryWithDelay;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseNetworkRequest {
    private static final String TAG = "BaseNetworkRequest";
    /**
     * HTTP status checked in onError. A 401 ends the session through TallatoSDK.logout.
     */
    public final static int UNAUTHORISED = 401;
    /**
     * These codes come from the errors list inside a Response body, not from HTTP statuses. Either
     * one logs the user out in onNext.
     */
    private final static int ACCOUNT_INFORMATION_NOT_FOUND = 50011;
    private final static int SESSION_EXPIRED = 50020;

    protected BaseNetworkRequestCallback callback;
    protected Context context;
    protected Map<String, String> queryParameters;
    /**
     * Holds every subscription started by execute.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private Object postObject;
    /**
     * Set only by the second constructor, as postObject is only by the first. execute uses which
     * of them are null to pick a getObservable overload.
     */
    private ArrayList<String> pathParameters;

    /**
     * Default Constructor with POST object
     *
     * @param context
     * @param postObject
     * @param queryParameters
     * @param baseNetworkRequestCallback
     */
    public BaseNetworkRequest(Context context, Object postObject, Map<String, String> queryParameters, BaseNetworkRequestCallback baseNetworkRequestCallback) {
        this.context = context;
        this.postObject = postObject;
        this.queryParameters = queryParameters;
        this.callback = baseNetworkRequestCallback;
    }

    /**
     * Default Constructor with PathParameters
     *
     * @param context
     * @param pathParameters
     * @param queryParameters
     * @param bMNetworkRequestCallback
     */
    public BaseNetworkRequest(Context context, ArrayList<String> pathParameters, Map<String, String> queryParameters, BaseNetworkRequestCallback bMNetworkRequestCallback) {
        this.context = context;
        this.queryParameters = queryParameters;
        this.pathParameters = pathParameters;
        this.callback = bMNetworkRequestCallback;
    }

    /**
     * this initiates the request call
     *
     * @param api
     */
    protected void execute(API api) {
        // When the SDK is not initialized, no request is built and the failure is only recorded in
        // bmErrorList.
        if (!checkIfSDKIsInitialized()) return;

        // Pick the observable matching the given parameters
        Observable<Response> requestObservable;
        // Example: path null, query map set and body null selects the query-only hook. Path and
        // query set with no body selects the path hook. Anything else, including a null query map
        // or a non-null body, falls to the body hook.
        if (null == pathParameters && null != queryParameters && null == postObject) {
            requestObservable = getObservable(api, queryParameters);
        } else if (null != pathParameters && null != queryParameters && null == postObject) {
            requestObservable = getObservable(api, pathParameters, queryParameters);
        } else {
            requestObservable = getObservable(api, postObject, queryParameters);
        }
        startSubscription(requestObservable);
    }

    private boolean checkIfSDKIsInitialized() {
        if (!TallatoSDK.isInitialized()) {
            // The message text is looked up from TallatoSDK.ResponseCode using the same code.
            bmError.setCode(100);
            bmError.setMessage(TallatoSDK.ResponseCode.getResultMessage(100));
            bmErrorList.add(bmError);
            return false;
        }
        return true;
    }

    /**
     * Request call is subscribed and the response/error is handled
     *
     * @param requestObservable
     */
    private void startSubscription(Observable<Response> requestObservable) {
        // retryWhen resubscribes as RetryWithDelay(3, 1000) decides before onError is reached.
        // subscribeOn puts the HTTP call on the io scheduler, and observeOn delivers every
        // callback on the Android main thread.
        compositeSubscription.add(requestObservable
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext when the observable completes, so a caller can get an
                        // error or device-time callback and then this one too.
                        callback.onNetworkRequestSuccessfullyCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.toString());
                        // Only an HTTP 401 is reported as a BMError, and the callback is told
                        // before logout runs. Any other throwable, including other HTTP statuses,
                        // becomes an unexpected error.
                        if (e instanceof HttpException && ((HttpException) e).code() == UNAUTHORISED) {
                            BMError bmError = new BMError(UNAUTHORISED, e.getMessage());
                            callback.onNetworkRequestSuccessWithError(bmError);
                            TallatoSDK.logout(context);
                        } else {
                            callback.onNetworkRequestSuccessWithUnexpectedError();
                        }
                    }

                    @Override
                    public void onNext(Response response) {
                        // Clock drift is checked before the body is looked at, so a drifting
                        // response is never parsed even when it carries no errors.
                        if (!checkIfDeviceTimeIsCorrect(response)) {
                            callback.onNetworkRequestSuccessWithDeviceTimeError();
                            return;
                        }
                        // The subclass hooks run only for error-free responses, parseResponse
                        // first and parseResponseData second.
                        if (response.getErrors().isEmpty()) { // No errors
                            parseResponse(response);
                            parseResponseData(response.getData());
                        } else if (!response.getErrors().isEmpty()) { // with errors
                            // Every error is scanned for the session codes, but only the first
                            // error is passed to the callback.
                            for (BMError bmError : response.getErrors()) {
                                switch (bmError.getCode()) {
                                    case ACCOUNT_INFORMATION_NOT_FOUND:
                                    case SESSION_EXPIRED:
                                        TallatoSDK.logout(context);
                                        break;
                                }
                            }
                            callback.onNetworkRequestSuccessWithError(response.getErrors().get(0));
                        }
                    }
                }));
    }

    /**
     * Accepts the device clock only when it lies strictly inside server time plus or minus five
     * minutes. With a server time of 12:00:00, a device at 12:04:59 passes, while 12:05:00 fails
     * because after() is strict. A server time of mock_response skips the check.
     */
    private boolean checkIfDeviceTimeIsCorrect(Response response) {
        // Responses from the mock server are accepted as is
        if (response.getServerTime().equals("mock_response"))
            return true;

        // diff within +5mins or -5mins
        // otherwise report a device time error
        Calendar serverCalendar = ApiUtility.getCalendarFromS(response.getServerTime());
        // The clones leave serverCalendar unchanged while the two bounds are shifted.
        Calendar after5MinClone = (Calendar) serverCalendar.clone();
        Calendar before5MinClone = (Calendar) serverCalendar.clone();
        Calendar deviceCalendar = new GregorianCalendar();

        after5MinClone.getTimeInMillis();
        before5MinClone.getTimeInMillis();
        deviceCalendar.getTimeInMillis();
        before5MinClone.add(Calendar.MINUTE, -5);
        after5MinClone.add(Calendar.MINUTE, 5);
        before5MinClone.getTimeInMillis();
        after5MinClone.getTimeInMillis();
        if (before5MinClone.getTime().before(deviceCalendar.getTime())
                && after5MinClone.getTime().after(deviceCalendar.getTime())) {
            return true;
        }
        bmError.setCode(122);
        bmError.setMessage(TallatoSDK.ResponseCode.getResultMessage(122));
        bmErrorList.add(bmError);
        // Logout runs here, before onNext reports the device-time error to the callback.
        TallatoSDK.logout(context);
        return false;
    }

    public void unSubscribe() {
        // clear unsubscribes and removes the held subscriptions but, unlike unsubscribe, lets a
        // later execute add new ones.
        compositeSubscription.clear();
    }

    /**
     * handles/ passes response data
     *
     * @param data from the response from the api
     */
    protected abstract void parseResponseData(Data data);

    /**
     * Parses the Response item before Data item is handled
     * In most cases, you don't have to override this
     *
     * @param response from the api
     */
    protected void parseResponse(Response response) {
    }

    /**
     * BMNetwork checks this before calling unSubscribe.
     */
    protected boolean hasSubscription() {
        return compositeSubscription.hasSubscriptions();
    }

    // Get the observable
    protected Observable<Response> getObservable(API api, Object postObject, Map<String, String> queryParameters) { return null; }
    /**
     * These defaults return null, so a subclass has to override the overload that execute picks
     * for its parameters.
     */
    protected Observable<Response> getObservable(API api, ArrayList<String> pathParameters, Map<String, String> queryParameters) { return null; }
    protected Observable<Response> getObservable(API api, Map<String, String> queryParameters) { return null;}

    /**
     * Filled by the initialization and device-time checks. The single bmError object is updated
     * and added again on each such failure.
     */
    private List<BMError> bmErrorList = new ArrayList<>();
    private BMError bmError = new BMError();
}
