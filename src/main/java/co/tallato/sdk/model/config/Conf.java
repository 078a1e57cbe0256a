/*
 * Top-level Gson model whose four sections map onto their own model classes. Parsing conf.json
 * into this class builds the whole configuration tree, and callers reach each section through its
 * getter.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Root of the bundled conf.json: organization, domain URLs, clients and configuration.
 */
public class Conf {

    @SerializedName("organization")
    @Expose
    private Organization organization;

    @SerializedName("domain")
    @Expose
    private Domain domain;

    @SerializedName("clients")
    @Expose
    private Clients clients;

    @SerializedName("configuration")
    @Expose
    private Configuration configuration;

    /**
     * Null when the JSON lacks the organization key, as are the other sections when their keys are
     * missing; check before reading nested values.
     */
    public Organization getOrganization() {
        return organization;
    }

    public Domain getDomain() {
        return domain;
    }

    public Clients getClients() {
        return clients;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
