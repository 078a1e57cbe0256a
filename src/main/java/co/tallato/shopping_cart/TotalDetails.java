/*
 * An immutable row model. The Builder collects values in any order, and build() copies them into a
 * new TotalDetails, so later builder changes do not affect rows already built. Fields left unset
 * keep Java defaults: null for strings, false for subscribed and 0 for textColor.
 */
package co.tallato.shopping_cart;

/** One line of a total: a cart item or an order item, shown by TotalDetailsItemView. */
public class TotalDetails {

    private final String title;
    private final String quantity;
    private final String originDestination;
    private final String licenceSpot;
    private final boolean subscribed;
    private final String price;
    private final int textColor;
    private final String contentDescription;

    /**
     * Copies every builder field once, so the same builder can be reused for another row.
     */
    private TotalDetails(Builder builder) {
        title = builder.title;
        quantity = builder.quantity;
        originDestination = builder.originDestination;
        licenceSpot = builder.licenceSpot;
        subscribed = builder.subscribed;
        price = builder.price;
        textColor = builder.textColor;
        contentDescription = builder.contentDescription;
    }

    public String getTitle() {
        return title;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getOriginDestination() {
        return originDestination;
    }

    public String getLicenceSpot() {
        return licenceSpot;
    }

    /**
     * False unless the builder set it.
     */
    public boolean getSubscribed() {
        return subscribed;
    }

    public String getPrice() {
        return price;
    }

    /**
     * 0 when setTextColor was never called.
     */
    public int getTextColor() {
        return textColor;
    }

    /** No caller sets a price colour of its own; 0 means the text colour. */
    public int getPriceColor() {
        return 0;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    /**
     * Each setter returns this for chaining. Nothing is validated, so any value, null included, is
     * accepted.
     */
    public static class Builder {
        private String title;
        private String quantity;
        private String originDestination;
        private String licenceSpot;
        private boolean subscribed;
        private String price;
        private int textColor;
        private String contentDescription;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setQuantity(String quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder setOriginDestination(String originDestination) {
            this.originDestination = originDestination;
            return this;
        }

        /**
         * Stores into licenceSpot, which getLicenceSpot reads back.
         */
        public Builder setLicenseSpot(String licenceSpot) {
            this.licenceSpot = licenceSpot;
            return this;
        }

        public Builder setSubscribed(boolean subscribed) {
            this.subscribed = subscribed;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setContentDescription(String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        /**
         * Can be called more than once; each call makes an independent TotalDetails from the
         * current values.
         */
        public TotalDetails build() {
            return new TotalDetails(this);
        }
    }
}
