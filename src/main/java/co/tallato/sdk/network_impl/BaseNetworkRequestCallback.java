/*
 * Callback contract for BaseNetworkRequest results. The base class calls the completed, error,
 * unexpected-error and device-time-error methods, and leaves the two response overloads for
 * subclasses to call.
 */
package co.tallato.sdk.network_impl;

import co.tallato.sdk.model.common.BMError;

import java.util.ArrayList;

public interface BaseNetworkRequestCallback {

    void onNetworkRequestSuccessfullyCompleted();

    void onNetworkRequestSuccessWithError(BMError bMError);

    void onNetworkRequestSuccessWithResponse(Object object);

    void onNetworkRequestSuccessWithUnexpectedError();

    void onNetworkRequestSuccessWithDeviceTimeError();

    <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> arrayList);
}
