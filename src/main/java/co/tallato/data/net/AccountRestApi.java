/*
 * Retrofit description of the account endpoints: login, sign-up, password reset and change,
 * profile update, deactivation and resending verification. Every call returns an Observable of the
 * shared response type. The request runs only when that Observable is subscribed, as Retrofit's
 * RxJava adapter does.
 */
package co.tallato.data.net;

import co.tallato.domain.model.common.BMResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AccountRestApi {

    @POST("/users/login")
    Observable<BMResponse> getOAuthToken(@Body Map<String, String> postField);

    @POST("/users")
    Observable<BMResponse> register(@Body Map<String, Object> fields);

    @POST("/users/reset_password_request")
    Observable<BMResponse> resetPassword(@Body Map<String, String> email);

    @PUT("/users/change_password")
    Observable<BMResponse> changePassword(@Body Map<String, String> fields);

    @PUT("/users")
    Observable<BMResponse> updateUser(@Body Map<String, String> updateUserFields);

    /**
     * Each entry of the map is sent as its own query parameter, not as a body.
     */
    @DELETE("/users/deactivate")
    Observable<BMResponse> deleteAccount(@QueryMap Map<String, String> oauthToken);

    /**
     * Takes no arguments, so the request carries no body or query of its own.
     */
    @POST("/users/resend_account_verification")
    Observable<BMResponse> resendVerificationEmail();
}
