package co.tallato.sdk;

/**
 * Text colours of a native ticket's header, center and footer, as "#RRGGBB" strings.
 */
public class V3TextColor {

    private final String header;
    private final String center;
    private final String footer;

    /**
     * Values are stored as given; nothing here checks the "#RRGGBB" form or null.
     */
    public V3TextColor(String header, String center, String footer) {
        this.header = header;
        this.center = center;
        this.footer = footer;
    }

    public String getHeader() {
        return header;
    }

    public String getCenter() {
        return center;
    }

    public String getFooter() {
        return footer;
    }
}
