package co.tallato.sdk.model.config;

/**
 * The merchant web client entry; the app reads none of its fields.
 */
public class MerchantWeb {
}
