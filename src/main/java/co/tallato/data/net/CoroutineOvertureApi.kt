package co.tallato.data.net

import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest
import co.tallato.sdk.post_body.PostSearch
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Some Overture calls take the token as an oauth_token query parameter, while others send no token
 * argument.
 */
interface CoroutineOvertureApi {

    /**
     * Searches the products matching the given search body
     */
    @POST("/v3.0/product/search")
    fun postSearch(@Body postSearch: PostSearch): Deferred<BMResponse>

    /**
     * Get the list of subscriptions of the user
     */
    @GET("/subscriptions")
    fun getSubscriptionsAsync(@Query("oauth_token") oAuthToken: String): Deferred<BMResponse>

    /* cancel the subscription with the given uuid */
    @PUT("/subscriptions/{subscription_uuid}")
    fun cancelSubscriptionsAsync(
        @Path("subscription_uuid") subscriptionUUID: String,
        @Body body: JsonObject,
        @Query("oauth_token") oAuthToken: String
    ): Deferred<BMResponse>

    // Gets the specific list for payment methods
    @GET("/payment_methods")
    fun getPaymentMethodsAsync(
        @Query("oauth_token") oAuthToken: String,
        @Query("organization_uuid") organizationUuid: String?
    ): Deferred<BMResponse>

    // Gets a page of the receipts list
    @GET("/orders")
    fun getReceiptsAsync(
        @Query("per_page") perPage: Int,
        @Query("oauth_token") oAuthToken: String,
        @Query("page") pageNo: Int,
        @Query("sort_by") sortBy: String,
        @Query("order") order: String
    ): Deferred<BMResponse>

    /**
     * Creates a Wallet on the server for the user.
     *
     * @param wallet - The wallet to create.
     */
    @POST("/wallet")
    fun createWalletAsync(
        @Body wallet: Wallet,
        @Query("oauth_token") oAuthToken: String
    ): Deferred<BMResponse>

    /**
     * Returns a raw JsonObject instead of BMResponse, so callers parse the result themselves.
     */
    @PUT("/passes/{passUuid}/locations/{destination}")
    fun transferPassAsync(
        @Path("passUuid") passUuid: String,
        @Path("destination") destination: String,
        @Query("oauth_token") oAuthToken: String
    ): Deferred<JsonObject>

    /**
     * This is a PUT on the v3.0 path; the request body carries all of the voucher data.
     */
    @PUT("/v3.0/voucher_orders")
    fun redeemVoucherCodeAsync(@Body tvmVoucherRedeemRequest: TVMVoucherRedeemRequest): Deferred<BMResponse>
}
