/*
 * Defines one flat Parcelable container that can carry many different payloads from a JSON body:
 * payment cards and wallets, fare media and fares, orders, autoload and load-money settings,
 * notifications, security questions and paging counts. Each property is bound to its wire key by
 * Gson's @SerializedName, so a Kotlin property can be renamed without changing the JSON it reads,
 * while editing the string would change the key. Because it is Parcelable, an instance can be
 * placed in a Bundle or Intent extras and rebuilt on the other side with the same values. Two
 * similar keys map to unrelated properties: "results" fills results, and "result" fills
 * fareCappings.
 */
package co.tallato.domain.model.common

import android.os.Parcelable

import co.tallato.domain.model.NotificationSettings.NotificationSettings
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.autoload.PostAutoload
import co.tallato.domain.model.fare_capping.FareCapping
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.Transaction
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.domain.model.manage.AddSmartCard
import co.tallato.domain.model.manage.FareCategory
import co.tallato.domain.model.notification.Notification
import co.tallato.domain.model.order.OfferServe
import co.tallato.domain.model.order.Order
import co.tallato.domain.model.private_key.PrivateKey
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.sdk.Pagination
import co.tallato.sdk.Pojo.PayPalAccount
import co.tallato.sdk.model.Subscriptions.Subscriptions
import co.tallato.sdk.model.payment_methods.AcceptedPaymentMethod
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.model.payment_methods.DotPay
import co.tallato.sdk.model.payment_methods.GooglePay
import co.tallato.sdk.model.payment_methods.Issuer
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.model.payment_methods.StoredWallets
import co.tallato.sdk.model.payment_methods.WalletAutoLoadConfig
import co.tallato.sdk.model.payment_methods.WalletAutoLoadThresholdConfig
import co.tallato.sdk.model.payment_methods.WalletLoadMoneyConfig
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.sdk.post_body.Ideal
import co.tallato.sdk.post_body.PayNearMe

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Data(
        @SerializedName("cards")
        val cards: List<Card>? = ArrayList(),
        @SerializedName("oauth_token")
        val oauthToken: String? = null,
        @SerializedName("success")
        val success: Boolean = false,
        @SerializedName("notifications")
        val notifications: List<Notification>? = ArrayList(),
        @SerializedName("user_photo")
        val userPhoto: UserPhoto? = null,
        @SerializedName("formly")
        val formly: List<Formly>? = ArrayList(),
        @SerializedName("fare_mediums")
        val fareMediums: List<FareMedium>? = ArrayList(),
        @SerializedName("stored_value")
        val storedValue: String? = null,
        @SerializedName("fares")
        val fares: List<Fare>? = ArrayList(),
        @SerializedName("results")
        val results: List<co.tallato.domain.model.store.filter.Result>? = ArrayList(),

        @SerializedName("private_keys")
        val privateKeys: List<PrivateKey>? = ArrayList(),
        @SerializedName("order")
        val order: Order? = null,
        @SerializedName("braintree_client_token")
        val brainTreeClientToken: String? = null,
        @SerializedName("order_uuid")
        val orderUuid: String?,
        @SerializedName("issuers")
        val issuers: ArrayList<Issuer> = ArrayList(),

        @SerializedName("payment")
        val payment: Map<String, String>? = null,

        @SerializedName("ideal")
        val ideal: Ideal? = null,

        @SerializedName("pay_near_me")
        val payNearMe: PayNearMe? = null,
        @SerializedName("braintree_paypal_payment_methods")
        val braintreePaypalPaymentMethods: List<PayPalAccount> = ArrayList(),
        @SerializedName("accepted_card_types")
        val acceptedPayments: List<String> = ArrayList(),
        @SerializedName("accepted_payment_methods")
        val acceptedPaymentMethod: AcceptedPaymentMethod? = null,
        @SerializedName("addSmartCard")
        val addSmartCard: AddSmartCard? = null,
        @SerializedName("farecategories")
        val fareCategories: List<FareCategory> = ArrayList(),
        @SerializedName("notification_settings")
        val notification_settings: List<NotificationSettings>? = ArrayList(),
        @SerializedName("offer_serve")
        val offerServe: OfferServe? = null,
        @SerializedName("payment_methods")
        val paymentMethods: PaymentMethods? = null,
        @SerializedName("google_wallet")
        val googlePay: GooglePay? = null,
        @SerializedName("transactions")
        val transactions: List<Transaction>? = null,
        @SerializedName("postAutoload")
        val postAutoload: PostAutoload? = null,
        @SerializedName("dotpay")
        val dotPay: DotPay? = null,
        @SerializedName("autoload")
        val autoload: Autoload? = null,
        @SerializedName("result")
        val fareCappings: List<FareCapping>? = null,
        @SerializedName("orders")
        val orders: List<co.tallato.sdk.model.common.Order> = ArrayList(),
        @SerializedName("page_count")
        val pageCount: Int = 0,
        @SerializedName("total_count")
        val totalCount: Int = 0,
        @SerializedName("pagination")
        val pagination: Pagination? = null,
        @SerializedName("subscribed_pass_list")
        val subscriptions: List<Subscriptions> = ArrayList(),
        @SerializedName("load_config")
        val walletLoadMoneyConfig: WalletLoadMoneyConfig? = null,
        @SerializedName("autoload_config")
        val walletAutoLoadConfig: WalletAutoLoadConfig? = null,
        @SerializedName("autoload_threshold_config")
        val walletAutoLoadThresholdConfig: WalletAutoLoadThresholdConfig? = null,
        @SerializedName("display_limit")
        val securityQuestionDisplayLimit: Int = 0,
        @SerializedName("security_questions")
        val securityQuestionInfoList: List<SecurityQuestionInfo>? = ArrayList(),


        @SerializedName("uuid")
        val uuid: String,

            @SerializedName("amount")
    val amount: Int,

            @SerializedName("threshold_amount")
    val thresholdAmount: Int,



            @SerializedName("stored_wallets")
            val storedWallets: StoredWallets? = null,

            @SerializedName("payment_uuid")
        val paymentUuid: String? = null,
            @SerializedName("status")
        val status: String? = null
) : Parcelable
