/*
 * Carries a QR payload's bytes together with the barcode settings that describe it. The two checks
 * read type names from BarcodeValidation and compare them ignoring case.
 */
package co.tallato.helpers.glide;

import android.support.annotation.NonNull;

import co.tallato.sdk.model.config.BarcodeValidation;

public class QRCodeImage {

    public final byte[] qrPayload;

    public final BarcodeValidation barcodeValidation;

    public QRCodeImage(@NonNull byte[] qrPayload, @NonNull BarcodeValidation barcodeValidation) {
        this.qrPayload = qrPayload;
        this.barcodeValidation = barcodeValidation;
    }

    public boolean isEncryptedPayLoad() {
        // The literal sits on the left, so a null payload type gives false instead of throwing.
        return "Encrypted Payload".equalsIgnoreCase(barcodeValidation.getPayloadType());
    }

    public boolean isAztec() {
        return "Aztec".equalsIgnoreCase(barcodeValidation.get2dBarcodeType());
    }
}
