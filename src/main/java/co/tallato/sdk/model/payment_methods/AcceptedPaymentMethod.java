/*
 * Lists the card brands and the other payment types that are accepted, as read from JSON, and can
 * merge them into one list. As a Parcelable it writes both lists with writeList and reads them
 * back into the lists that the field initializers create.
 */
package co.tallato.sdk.model.payment_methods;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("CanBeFinal")
public class AcceptedPaymentMethod implements Parcelable {
    @Expose
    @SerializedName("accepted_credit_card")
    private List<String> acceptedCreditCard = new ArrayList<>();

    @Expose
    @SerializedName("other_payment_types")
    private List<String> otherPaymentTypes = new ArrayList<>();

    public AcceptedPaymentMethod() {
    }

    /**
     * Field initializers run before this body, so both lists already exist as empty ArrayLists,
     * and readList appends the parcelled items into them in the order written.
     */
    protected AcceptedPaymentMethod(Parcel in) {
        in.readList(acceptedCreditCard, String.class.getClassLoader());
        in.readList(otherPaymentTypes, String.class.getClassLoader());
    }

    public List<String> getAcceptedCreditCard() {
        return acceptedCreditCard;
    }

    public void setAcceptedCreditCard(List<String> acceptedCreditCard) {
        this.acceptedCreditCard = acceptedCreditCard;
    }

    public List<String> getOtherPaymentTypes() {
        return otherPaymentTypes;
    }

    public void setOtherPaymentTypes(List<String> otherPaymentTypes) {
        this.otherPaymentTypes = otherPaymentTypes;
    }

    public static final Creator<AcceptedPaymentMethod> CREATOR = new Creator<AcceptedPaymentMethod>() {
        @Override
        public AcceptedPaymentMethod createFromParcel(Parcel in) {
            return new AcceptedPaymentMethod(in);
        }

        @Override
        public AcceptedPaymentMethod[] newArray(int size) {
            return new AcceptedPaymentMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(acceptedCreditCard);
        dest.writeList(otherPaymentTypes);
    }

    /**
     * Builds a new list with the card brands first and then the other types, keeping duplicates;
     * for example, [Visa] and [paypal] give [Visa, paypal]. Both getters must return non-null
     * lists, because addAll is called on each.
     */
    public List<String> getAllPaymentMethods() {
        List<String> paymentsMethods = new ArrayList<>();
        paymentsMethods.addAll(getAcceptedCreditCard());
        paymentsMethods.addAll(getOtherPaymentTypes());
        return paymentsMethods;
    }
}
