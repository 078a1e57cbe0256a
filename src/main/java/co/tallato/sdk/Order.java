/*
 * Models a purchase as two maps, one from product to quantity and one from payment card to an
 * amount in cents, together with a destination and three flags. It can be passed between Android
 * components as a Parcelable. Totals are not stored but recomputed from the maps on each call, and
 * isValidForProcessing compares the product total with the card total. Each setter and remove
 * method ends by generating a new random trace number, so the trace number changes whenever the
 * contents change through those methods.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.model.payment_methods.Card;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map.Entry;
import java.util.UUID;

public class Order implements Parcelable {

    /**Product Mapping*/
    private HashMap<Product, Integer> product_quantities_map;
    /**Card Mapping*/
    private HashMap<Card, Integer> payment_card_amounts_map;

    /**Destination: "cloud" or "device" */
    private String destination;
    /**
     * A random UUID string replaced by generateTraceNumber. It is null from construction until the
     * first setter or remove call, and the Parcel constructor restores it.
     */
    private String mTraceNumber;


    private boolean fulfill;

    private boolean process;

    private boolean create_subscription;

    /**
     * Starts with empty maps and the cloud destination. create_subscription defaults to false.
     */
    public Order(boolean process, boolean fulfill) {
        product_quantities_map = new HashMap<Product, Integer>();
        payment_card_amounts_map = new HashMap<Card, Integer>();
        this.process = process;
        this.fulfill = fulfill;
        this.destination = "cloud";
    }

    public String getTraceNumber() {
        return mTraceNumber;
    }
    public void generateTraceNumber() { this.mTraceNumber = UUID.randomUUID().toString(); }

    /**
     * A quantity of zero or less removes the product instead of storing it. Example: setting 3 and
     * then 0 leaves no entry, so getQuantityForProduct returns 0.
     */
    public final void setQuantityForProduct(int quantity, Product product) {
        if (quantity > 0) {
            product_quantities_map.put(product, Integer.valueOf(quantity));
        }
        else {
            product_quantities_map.remove(product);
        }
        generateTraceNumber();
    }

    public final int getQuantityForProduct(Product product) {
        if (product_quantities_map.containsKey(product)) {
            return product_quantities_map.get(product).intValue();
        }
        return 0;
    }

    public final int getQuantityForAllProducts() {
        int total = 0;
        for (Entry<Product, Integer> entry : product_quantities_map.entrySet()) {
            total += entry.getValue().intValue();
        }
        return total;
    }

    /**
     * Returns the map held by this order itself, so changes made through it do not regenerate the
     * trace number.
     */
    public final HashMap<Product, Integer> getAllProductsWithQuantity() {
        return product_quantities_map;
    }

    public final void removeProduct(Product product) {
        product_quantities_map.remove(product);
        generateTraceNumber();
    }

    /**
     * Multiplies the quantity by getSalePrice using int arithmetic. Example: 3 units at 250 cents
     * give 750.
     */
    public final int subtotalCostInCentsForQuantityOfProduct(Product product) {
        if (product_quantities_map.containsKey(product)) {
            return product_quantities_map.get(product).intValue() * product.getSalePrice();
        }
        return 0;
    }

    public final int totalCostInCentsOfAllProducts() {
        int total = 0;
        for (Entry<Product, Integer> entry : product_quantities_map.entrySet()) {
            total += subtotalCostInCentsForQuantityOfProduct(entry.getKey());
        }
        return total;
    }

    public final HashSet<Product> getDistinctProducts() {
        HashSet<Product> products = new HashSet<Product>();
        for (Entry<Product, Integer> entry: product_quantities_map.entrySet()) {
            products.add(entry.getKey());
        }
        return products;
    }

    /**
     * Computes the same sum as totalCostInCentsOfAllProducts, but inline.
     */
    public final int getOrderAmount() {
        int total = 0;
        for (Entry<Product, Integer> entry : product_quantities_map.entrySet()) {
            total += entry.getKey().getSalePrice() * entry.getValue();
        }

        return total;
    }

    /**
     * Follows the same rule as products: an amount of zero or less removes the card.
     */
    public final void setAmountInCentsOnCard(int amount, Card card) {
        if (amount > 0) {
            payment_card_amounts_map.put(card, Integer.valueOf(amount));
        }
        else {
            payment_card_amounts_map.remove(card);
        }
        generateTraceNumber();
    }

    public final int getAmountInCentsOnCard(Card card) {
        if (payment_card_amounts_map.containsKey(card)) {
            return payment_card_amounts_map.get(card).intValue();
        }
        return 0;
    }

    /**
     * Replaces the card map with a new empty map instead of clearing the existing one.
     */
    public final void removeAllCards() {
        payment_card_amounts_map = new HashMap<Card, Integer>();
        generateTraceNumber();
    }

    public final void removeCard(Card card) {
        payment_card_amounts_map.remove(card);
        generateTraceNumber();
    }

    public final int totalAmountInCentsOnAllCards() {
        int total = 0;
        for (Entry<Card, Integer> entry : payment_card_amounts_map.entrySet()) {
            total += entry.getValue().intValue();
        }
        return total;
    }

    public final HashSet<Card> getDistinctCards() {
        HashSet<Card> cards = new HashSet<Card>();
        for (Entry<Card, Integer> entry : payment_card_amounts_map.entrySet()) {
            cards.add(entry.getKey());
        }
        return cards;
    }

    /**
     * If every product allows validation, the order passes only when it has at least one product
     * and the card amounts add up exactly to the product total. Example: 2 units at 500 paid with
     * cards of 600 and 400 pass, while a single card of 900 fails. If any product has validation
     * disabled, the method returns true whatever the amounts. An empty order has no product that
     * could disable validation, so it takes the first branch and fails.
     */
    public final boolean isValidForProcessing() {
        if (allProductsAllowValidation()) {
            // Needs at least one product, and the card amounts must cover the exact total
            boolean gt0ProductTypes = getDistinctProducts().size() > 0;
            final boolean cardAmountMatchesTotal = totalAmountInCentsOnAllCards() == totalCostInCentsOfAllProducts();
            return gt0ProductTypes && cardAmountMatchesTotal;
        }
        else {
            return true;
        }
    }

    // False if any product in the order has validation disabled
    private final boolean allProductsAllowValidation() {
        final HashSet<Product> distinctProducts = getDistinctProducts();
        for (Product distinctProduct: distinctProducts) {
            if(distinctProduct.hasValidationDisabled()) {
                return false;
            }
        }
        return true;
    }

    public final void setDestination(String location) {
        // Any value other than "device" is stored as "cloud". A null location throws a
        // NullPointerException from equals.
        if(location.equals("device")) {
            destination = "device";
        } else {
            destination = "cloud";
        }
        generateTraceNumber();
    }

    public void setCreateSubscription(boolean create_subscription) {
        this.create_subscription = create_subscription;
        generateTraceNumber();
    }

    public final boolean getCreateSubscription() {
        return create_subscription;
    }

    public final String getDestination() {
        return destination;
    }

    public final void writeToLog() {
        for (Entry<Product, Integer> entry : product_quantities_map.entrySet()) {
            Product product = entry.getKey();
            int quantity = entry.getValue();
        }
        for (Entry<Card, Integer> entry : payment_card_amounts_map.entrySet()) {
            Card card = entry.getKey();
            int amount = entry.getValue();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The write order must match the read order in the Parcel constructor: product map, card
        // map, destination, trace number, then the flag array.
        parcel.writeMap(product_quantities_map);
        parcel.writeMap(payment_card_amounts_map);
        parcel.writeString(destination);
        parcel.writeString(mTraceNumber);

        // The flags are packed as process, fulfill and create_subscription, and the reader unpacks
        // them by those positions.
        boolean[] options = new boolean[] {process, fulfill, create_subscription};
        parcel.writeBooleanArray(options);
    }

    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel parcel) {
            return new Order(parcel);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    private Order(Parcel parcel) {
        // The class loader of Order is passed so that the Product and Card keys can be recreated.
        product_quantities_map = parcel.readHashMap(Order.class.getClassLoader());
        payment_card_amounts_map = parcel.readHashMap(Order.class.getClassLoader());
        destination = parcel.readString();
        mTraceNumber = parcel.readString();

        // The length must be 3 to match the written array, because readBooleanArray throws when
        // the lengths differ.
        boolean[] options = new boolean[3];
        parcel.readBooleanArray(options);
        process = options[0];
        fulfill = options[1];
        create_subscription = options[2];
    }

    /**
     * Empties the card map in place and, unlike removeAllCards, keeps the current trace number.
     */
    public void clearPaymentCard() {
        if (payment_card_amounts_map != null) {
            payment_card_amounts_map.clear();
        }
    }
}
