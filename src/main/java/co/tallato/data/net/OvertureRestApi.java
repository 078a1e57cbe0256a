/*
 * Retrofit interface for the main REST service, covering product search, notifications, fare
 * media, payment methods, orders, autoload for cards and wallets, security questions and user
 * photos. Each method maps to one HTTP request built from its annotations: @Body is serialised as
 * the request body, @Query and @QueryMap become query parameters, and @Path values are placed into
 * the URL. Many methods pass the signed-in token as an oauth_token query, while others carry
 * everything in the body. Nothing is sent until the returned Observable is subscribed.
 */
package co.tallato.data.net;

import co.tallato.domain.model.NotificationSettings.NotificationSettingTypes;
import co.tallato.domain.model.authentication.Login;
import co.tallato.domain.model.autoload.PostAutoload;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.manage.LinkExistingCard;
import co.tallato.domain.model.manage.VirtualCard;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.domain.model.payments.CreateWalletAutoload;
import co.tallato.domain.model.store.filter.Filter;
import co.tallato.domain.model.userphoto.UserPhoto;
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.MakePayment;
import co.tallato.sdk.post_body.PostPaymentMethod;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface OvertureRestApi {
    /**
     * These three calls share one endpoint and differ only in the query. Wrapping the result in
     * Response lets callers read the HTTP status and headers, because with the RxJava adapter a
     * non-2xx status then arrives as a Response rather than as an error.
     */
    @POST("/v3.0/product/search")
    Observable<Response<BMResponse>> getResults(@Body Filter filter);

    @POST("/v3.0/product/search")
    Observable<Response<BMResponse>> getSignedInResults(@Body Filter filter, @Query("oauth_token") String oauthToken);

    /**
     * Signed-out searches identify the app by client_id instead of by a user token.
     */
    @POST("/v3.0/product/search")
    Observable<Response<BMResponse>> getSignedOutResults(@Body Filter filter, @Query("client_id") String clientId);

    @GET("/notifications")
    Observable<BMResponse> getNotificationsForClient(@Query("client_id") String clientId);

    @GET("/notifications")
    Observable<BMResponse> getNotificationsForOauth(@Query("oauth_token") String oauthToken);

    @GET("/notification_settings")
    Observable<BMResponse> getNotificationSettingsForOauth(@Query("oauth_token") String oauthToken);

    @PUT("/notification_permissions")
    Observable<BMResponse> putNotificationPermission(@Body NotificationSettingTypes notificationSettingTypes);

    @GET("/faremedia/{fm_uuid}/fares")
    Observable<BMResponse> getFareMediumContents(@Path("fm_uuid") String fm_uuid, @Query("oauth_token") String oauthToken);

    @GET("/faremedia")
    Observable<BMResponse> getFareMedium(@Query("oauth_token") String oauthToken);

    /**
     * Paths without a leading slash resolve against the full base URL. Paths with one keep only
     * the base URL's host and replace its path. So the two styles reach different places whenever
     * the base URL has a path.
     */
    @DELETE("v2.0/payment_methods/{uuid}")
    Observable<BMResponse> deletePaymentMethod(@Path("uuid") String uuid, @Query("oauth_token") String oauthToken);

    /**
     * Unlike most calls here, this one is parsed straight into Data rather than into the shared
     * response type.
     */
    @POST("v2.0/payment_methods")
    Observable<Data> addPaymentMethod(@Query("oauth_token") String oauthToken, @Body PostPaymentMethod postPaymentMethod);

    @GET("wallet/merchant/load_config")
    Observable<BMResponse> getLoadMoneyToWalletConfig(@Query("oauth_token") String oauthToken);

    @GET("paypal_client_token")
    Observable<BMResponse> getPayPalClientToken(@Query("oauth_token") String oauthToken);

    /**
     * The second argument, despite its name, is sent as organization_uuid.
     */
    @GET("accepted_payment_methods")
    Observable<BMResponse> getAcceptedPaymentMethods(@Query("oauth_token") String oauthToken, @Query("organization_uuid") String oauthToken1);

    @DELETE("paypal_accounts/{braintree_paypal_payment_method_token}")
    Observable<Data> deletePayPalAccount(@Path("braintree_paypal_payment_method_token") String paypalToken, @Query("oauth_token") String ouathToken);

    @POST("paypal_accounts")
    Observable<BMResponse> addPayPalAccount(@Body JsonObject payload);

    @POST("/offer_code")
    Observable<BMResponse> postVoucherCode(@Body Map<String, String> code);

    @GET("/v2.0/payment_methods")
    Observable<BMResponse> getPaymentMethodsv2(@Query("oauth_token") String oauthToken, @Query("organization_uuid") String orgUuid);

    @GET("accepted_card_types")
    Observable<BMResponse> getAcceptedPayments(@Query("oauth_token") String oauthToken);

    /**
     * The login body and the extra query map are sent together, one query parameter per map entry.
     */
    @POST("/user/login")
    Observable<BMResponse> getOAuthToken(@Body Login loginBody, @QueryMap Map<String, String> postField);

    @GET("security_questions")
    Observable<BMResponse> getSignUpSecurityQuestion(@Query("client_id") String clientId);

    @GET("/payment_methods")
    Observable<BMResponse> getPaymentMethods(@Query("oauth_token") String oauthToken);

    /**
     * Same body type as postPurchaseOrder but a different endpoint; order tokens go in the query
     * map.
     */
    @POST("/v3.0/orders")
    Observable<BMResponse> postPurchaseOrderForIdeal(@Body CreateOrder createOrderRequest, @QueryMap Map<String, String> orderTokenMap);

    @POST("/orders")
    Observable<BMResponse> postPurchaseOrder(@Body CreateOrder createOrderRequest, @QueryMap Map<String, String> orderTokenMap);

    /**
     * Same endpoint as postPurchaseOrderForIdeal, with the token given as a single query value.
     */
    @POST("/v3.0/orders")
        /* to create an order */
    Observable<BMResponse> createOrder(@Body CreateOrder cleatOrderRequest, @Query("oauth_token") String oauthToken);

    @POST("/v2.0/carts")
        /* post the promo code to apply it */
    Observable<BMResponse> applyPromoCode(@Body ApplyPromoCode promoCode);

    @GET("/user_photos")
    Observable<BMResponse> getUserPhoto(@Query("oauth_token") String oauthToken);

    @POST("/user_photos")
    Observable<BMResponse> setUserPhoto(@Body UserPhoto userPhoto, @Query("oauth_token") String oauthToken);

    @GET("/private_keys")
    Observable<BMResponse> getPrivateKey(@Query("oauth_token") String oauthToken);

    @POST("/orders/autoloads")
    Observable<BMResponse> saveAutoload(@Body PostAutoload createAutoload);

    @PUT("/orders/autoloads")
    Observable<BMResponse> updateAutoload(@Body PostAutoload createAutoload);

    /**
     * The autoload for one card is found by token plus faremedia_id; the delete below uses the
     * same pair.
     */
    @GET("/orders/autoloads")
    Observable<BMResponse> getAutoload(@Query("oauth_token") String oauthToken, @Query("faremedia_id") String faremediaId);

    @DELETE("/orders/autoloads")
    Observable<BMResponse> deleteAutoload(@Query("oauth_token") String oauthToken, @Query("faremedia_id") String faremediaId);

    @POST("wallet_autoload")
    Observable<BMResponse> setAutoloadForWallet(@Body CreateWalletAutoload createWalletAutoload);

    @PUT("wallet_autoload")
    Observable<BMResponse> updateAutoloadForWallet(@Body CreateWalletAutoload createWalletAutoload);

    @GET("wallet_autoload")
    Observable<BMResponse> getAutoloadForWallet(@Query("oauth_token") String oauthToken, @Query("wallet_uuid") String walletUuid);

    /**
     * Only the wallet id is sent; no oauth_token query is added here.
     */
    @DELETE("wallet_autoload")
    Observable<BMResponse> deleteAutoloadForWallet(@Query("wallet_uuid") String walletUuid);

    @PUT("/v3.0/orders/{order_uuid}")
    Observable<BMResponse> makePayment(@Path("order_uuid") String order_uuid, @Body MakePayment makePayment, @Query("oauth_token") String oauthToken);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null pageIndex sends no
     * page_index at all.
     */
    @GET("/orders/transactions")
    Observable<BMResponse> getTransactions(@Query("oauth_token") String oauthToken, @Query("faremedia_id") String faremediaId, @Query("page_index") Integer pageIndex);

    @GET("users/security_questions")
    Observable<BMResponse> getUserSecurityQuestions(@Query("oauth_token") String oauthToken);

    @PUT("users/security_questions")
    Observable<BMResponse> updateSecurityQuestions(@Query("oauth_token") String oauthToken, @Body UpdateSecurityQuestion updateSecurityQuestion);

    @POST("/faremedia/add_faremedia_card")
    Observable<BMResponse> linkExistingCards(@Body LinkExistingCard linkExistingCard);

    @GET("/faremedia/farecategories")
    Observable<BMResponse> getFareMediaCategories(@Query("oauth_token") String oauthToken);

    @POST("/faremedia/category_faremedia")
    Observable<BMResponse> createVirtualCard(@Body VirtualCard virtualCard);

    /**
     * The fare medium id is inserted into the path, and Retrofit URL-encodes it by default.
     */
    @GET("/faremedia/{fareMediumId}/fare_cappingpots")
    Observable<BMResponse> getFareCappings(@Path ("fareMediumId") String fareMediumId, @Query("oauth_token") String oauthToken);

    @GET
    Observable<Void> getConf(@Url String anyUrl);
}
