/*
 * Gson fills these fields through their SerializedName keys, and plain getters read them back. A
 * key missing from the JSON leaves its field, and so its getter's result, null.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The parts of conf.json that Tallato.setFeaturesConfig reads: organization, clients and domain
 * URLs.
 */
public class Conf {

    @SerializedName("organization")
    @Expose
    private Organization organization;

    @SerializedName("clients")
    @Expose
    private Clients clients;

    @SerializedName("domain")
    @Expose
    private Domain domain;

    public Organization getOrganization() {
        return organization;
    }

    public Clients getClients() {
        return clients;
    }

    public Domain getDomain() {
        return domain;
    }
}
