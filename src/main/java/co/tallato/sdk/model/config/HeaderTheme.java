package co.tallato.sdk.model.config;

/**
 * Colours of the header theme.
 */
public class HeaderTheme extends Theme {
}
