/*
 * Holds barcode settings read by Gson from JSON, along with fixed string constants that code can
 * compare against those string settings.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BarcodeValidation {


    /**
     * These constants are static, so Gson never serializes or deserializes them. They exist only
     * for comparisons in code.
     */
    public transient static final String NONE = "NONE";

    public transient static final String IATA_PAYLOAD = "IATA";

    public transient static final String QR = "QR";

    public transient static final String INIT_PAYLOAD = "INIT Payload";

    public transient static final String ENCRYPTED_PAYLOAD = "Encrypted Payload";

    public transient static final String AZTEC = "Aztec";

    public transient static final String KAPSCH_PAYLOAD = "KAPSCH PAYLOAD";

    public transient static final String UIC_NL_PAYLOAD = "UIC-NL Payload";


    /* valid barcode sizes */
    public transient static final String BARCODE_SIZE_LARGE = "large";

    public transient static final String BARCODE_SIZE_SMALL = "small";

    /**
     * An Integer, so it is null when "physical_size" is absent.
     */
    @Expose
    @SerializedName("physical_size")
    private Integer physicalSize;

    @Expose
    @SerializedName("payload_type")
    private String payloadType;

    @Expose
    @SerializedName("2d_barcode_type")
    private String _2dBarcodeType;

    @Expose
    @SerializedName("barcode_size")
    private String barcodeSize;

    /**
     * A primitive int, so it stays 0 when the key is missing. It has no setter, which means only
     * deserialization fills it.
     */
    @Expose
    @SerializedName("refresh_rate")
    private int refreshRate;

    public String get2dBarcodeType() {
        return _2dBarcodeType;
    }

    public void set2dBarcodeType(String _2dBarcodeType) {
        this._2dBarcodeType = _2dBarcodeType;
    }

    public String getPayloadType() {
        return payloadType;
    }

    public void setPayloadType(String payloadType) {
        this.payloadType = payloadType;
    }

    public Integer getPhysicalSize() {
        return physicalSize;
    }

    public void setPhysicalSize(Integer physicalSize) {
        this.physicalSize = physicalSize;
    }

    public int getRefreshRate() {
        return refreshRate;
    }

    /**
     * Returns the raw string. Nothing in this class checks it against BARCODE_SIZE_LARGE or
     * BARCODE_SIZE_SMALL.
     */
    public String getBarcodeSize() {
        return barcodeSize;
    }
}
