package co.tallato.sdk.model.config;

/**
 * Colours of the collection theme.
 */
public class CollectionTheme extends Theme {
}
