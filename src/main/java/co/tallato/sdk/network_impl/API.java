/*
 * Retrofit interface that maps each method to one HTTP endpoint of the SDK backend and returns an
 * RxJava 1 Observable, which sends the request only when subscribed. Most calls return the common
 * Response model and go through BaseNetworkRequest subclasses. The pass calls return a raw
 * ResponseBody, and the PayPal calls have their own response types. The auth token travels either
 * as an explicit oauth_token query parameter or inside the query map that the caller builds. Every
 * path starts with a slash, so Retrofit resolves it from the host root of the base URL.
 */
package co.tallato.sdk.network_impl;

import co.tallato.sdk.AddPaypalAccountResponse;
import co.tallato.sdk.DeletePayPalResponse;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.PostCard;
import co.tallato.sdk.post_body.PostPassActivation;
import co.tallato.sdk.post_body.PostPassUseBatches;
import co.tallato.sdk.post_body.PostSearch;
import co.tallato.sdk.post_body.PutDeviceAppInstallations;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * This interface is used to execute HTTPs requests using RxJava and Retrofit2
 */
public interface API {
    /**
     * Passes
     */
    @GET("/passes")
    Observable<ResponseBody> getAllPasses(@Query("oauth_token") String token);

    /**
     * Versioned form of the pass listing. All four values are sent as query strings, and Retrofit
     * leaves out any that are null, so paging can be omitted.
     */
    @GET("/v3.0/passes")
    Observable<ResponseBody> getAvailablePasses(@Query("oauth_token") String token,
                                                @Query("status") String status,
                                                @Query("per_page") String perPage,
                                                @Query("page") String page);

    /**
     * Users
     */
    @GET("/users/self")
    Observable<Response> getUser(@QueryMap Map<String, String> queryParameters);

    /**
     * Passes Activation for visual passes
     */
    @POST("/passes/{pass_uuid}/uses")
    Observable<ResponseBody> postSinglePassActivation(@Path("pass_uuid") String passUuid, @Body PostPassActivation postPassActivation);

    /**
     * Unlike the single-pass call, no pass uuid goes in the path. The body alone identifies what
     * is being used.
     */
    @POST("/passes/multi/uses")
    Observable<ResponseBody> postMultiplePassActivation(@Body PostPassActivation postPassActivation);

    /**
     * Consume Visual Passes
     */
    @POST("/pass_use_batches")
    Observable<Response> postPassUseBatches(@Body PostPassUseBatches postPassUseBatches);

    /**
     * Add a card/payment method
     */
    @POST("/cards")
    Observable<Response> postCard(@Body PostCard postCard, @QueryMap Map<String, String> queryParameters);

    /**
     * Payment methods of the user
     */
    @GET("/payment_methods")
    Observable<Response> getCards(@QueryMap Map<String, String> queryParameters);

    /**
     * Delete a payment method
     */
    @DELETE("/cards/{cardUUID}")
    Observable<Response> deleteCard(@Path("cardUUID") String cardUUID, @QueryMap Map<String, String> queryParameters);

    /**
     * Reorder an existing order
     */
    @POST("/orders/{receiptUuid}/reorders")
    Observable<Response> postReOrder(@Path("receiptUuid") String receiptUuid, @QueryMap Map<String, String> queryParameters);

    /**
     * Device app installation
     */
    @PUT("/device_app_installations/self")
    Observable<Response> putDeviceAppInstallationSelf(@Body PutDeviceAppInstallations putDeviceAppInstallations);

    /**
     * Uses POST on the collection, while putDeviceAppInstallationSelf uses PUT on /self. Both send
     * the same body type.
     */
    @POST("/device_app_installations")
    Observable<Response> postDeviceAppInstallation(@Body PutDeviceAppInstallations putDeviceAppInstallations);

    /**
     * Substitute Receipt
     */
    @GET("/orders")
    Observable<Response> getReceipt(@QueryMap Map<String, String> queryParameters);

    /**
     * Product filtering API
     */
    @POST("/product/search")
    Observable<Response> postProductSearch(@Body PostSearch postSearch);
    /**
     * List filtering API
     */
    @POST("/v3.0/product/search")
    Observable<Response> postSearch(@Body PostSearch postSearch);

    /**
     * Create a order in the servers
     */
    @POST("/orders")
    Observable<Response> postOrder(@Body CreateOrder postOrder, @QueryMap Map<String, String> queryParameters);

    /**
     * PayPal
     */

    @POST("/paypal_accounts")
    Observable<AddPaypalAccountResponse> postPayPalAccount(@Body JsonObject postJsonObject);

    /**
     * The Braintree PayPal payment method token fills the path segment, and the auth token goes as
     * a separate query parameter rather than a map.
     */
    @DELETE("/paypal_accounts/{braintree_paypal_payment_method_token}")
    Observable<DeletePayPalResponse> deletePayPalAccount(@Path("braintree_paypal_payment_method_token") String payPalPaymentMethodToken, @Query("oauth_token") String token);

    /**
     * Private Keys
     */
    @GET("/private_keys")
    Observable<Response> getPrivateKey(@QueryMap Map<String, String> queryParameters);

    /**
     * The template uuid fills the path, and only the auth token is sent as a query parameter.
     */
    @GET("/visual_pass_templates/{template_uuid}")
    Observable<Response> getVisualPassTemplates(@Path("template_uuid") String template_uuid, @Query("oauth_token") String token);
}
