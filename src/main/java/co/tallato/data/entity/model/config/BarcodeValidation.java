/*
 * Pairs a 2D barcode type with a payload type, both free-form strings filled by Gson, and declares
 * named string constants alongside them.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BarcodeValidation {
    /**
     * These are static, so Gson's default settings neither read nor write them. Nothing in this
     * class checks the two fields against these values.
     */
    public static final transient String AZTEC = "Aztec";
    public static final transient String QR = "QR";
    public static final transient String ENCRYPTED_PAYLOAD = "Encrypted Payload";
    public static final transient String IATA_PAYLOAD = "IATA";

    /**
     * A Java field name can't begin with a digit, so the underscore prefix is paired with this
     * annotation to match the JSON key.
     */
    @SerializedName("2d_barcode_type")
    @Expose
    private String _2dBarcodeType;
    @SerializedName("payload_type")
    @Expose
    private String payloadType;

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

}
