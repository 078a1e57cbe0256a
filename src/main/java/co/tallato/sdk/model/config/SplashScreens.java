package co.tallato.sdk.model.config;

/**
 * The Android splash screen entry; the app reads none of its fields.
 */
public class SplashScreens {
}
