package co.tallato.sdk.model.config;

/**
 * The Android icon set entry; the app reads none of its fields.
 */
public class Icons {
}
