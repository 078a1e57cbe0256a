package co.tallato.sdk.model.config;

/**
 * Colours of the background theme.
 */
public class BackgroundTheme extends Theme {
}
