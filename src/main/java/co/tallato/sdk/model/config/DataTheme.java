package co.tallato.sdk.model.config;

/**
 * Colours of the data theme.
 */
public class DataTheme extends Theme {
}
