package co.tallato.sdk.model.config;

/**
 * The merchant mobile client entry; the app reads none of its fields.
 */
public class MerchantMobile {
}
