package co.tallato.sdk.model.config;

/**
 * Colours of the accent theme.
 */
public class AccentTheme extends Theme {
}
