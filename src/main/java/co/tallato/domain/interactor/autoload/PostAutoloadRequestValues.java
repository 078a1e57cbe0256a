/*
 * Builds the PostAutoload body that SaveAutoloadUseCase and UpdateAutoloadUseCase send unchanged.
 * The constructor fills every field at once, taking the auth token from the SDK at construction
 * time. It attaches a payment list made from the chosen card and the autoload amount.
 */
package co.tallato.domain.interactor.autoload;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.autoload.Payment;
import co.tallato.domain.model.autoload.PostAutoload;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.payment_methods.Card;

import java.util.ArrayList;
import java.util.List;

public class PostAutoloadRequestValues implements UseCase.RequestValues {
    /**
     * Final reference to a body completed by the constructor; the use cases read it directly.
     */
    public final PostAutoload postAutoload = new PostAutoload();

    public PostAutoloadRequestValues(Card card, String fareMediaId, String traceNumber,
                                     double lat, double lon, int saveToDeviceCode,
                                     int autoloadValue, int autoloadThresholdValue) {

        // The token is captured now, so a token change after construction is not reflected in this
        // body.
        postAutoload.setOauthToken(TallatoSDK.SDKUtility.getAuthToken());
        postAutoload.setPayments(createPayments(card, autoloadValue));
        postAutoload.setFaremediaId(fareMediaId);
        postAutoload.setTraceNumber(traceNumber);
        postAutoload.setLat(lat);
        postAutoload.setLon(lon);
        postAutoload.setFulfillDigitalPasses(true);
        postAutoload.setProcess(true);
        // Only a code of 0 turns saving to the device on; for example, 0 gives true while 1 or 2
        // gives false.
        postAutoload.setSaveToDevice(saveToDeviceCode == 0);
        postAutoload.setAutoloadThresholdValue(autoloadThresholdValue);
        postAutoload.setAutoloadValue(autoloadValue);
    }

    /**
     * Returns a list with exactly one payment, charging the full autoload value to the card's uuid
     * and cvv. The card must be non-null; for example, an autoload value of 20 gives one payment
     * of 20.
     */
    private List<Payment> createPayments(Card card, Integer autoloadValue) {
        List<Payment> payments = new ArrayList<>();
        Payment payment = new Payment();
        payment.setCardUuid(card.getUuid());
        payment.setAmount(autoloadValue);
        payment.setCvv(card.getCvv());
        payments.add(payment);
        return payments;
    }
}
