package co.tallato.add_card;

/** A country or a state of assets/countries.json and assets/states_us.json. */
public class Items {

    /**
     * There are no setters, so the fields hold whatever the parsed JSON put in them.
     */
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
