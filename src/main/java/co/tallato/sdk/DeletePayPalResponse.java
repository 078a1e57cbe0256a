/*
 * Gson-mapped reply to a delete request, holding an error list and a DeletePayPalData body.
 */
package co.tallato.sdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeletePayPalResponse {

    /**
     * Read from the singular error key; it starts as an empty list rather than null.
     */
    @Expose
    @SerializedName("error")
    private List<BMError> errors = new ArrayList<BMError>();

    @Expose
    @SerializedName("data")
    private DeletePayPalData data;

    public List<BMError> getErrors() {
        return errors;
    }

    public void setErrors(List<BMError> errors) {
        this.errors = errors;
    }

    public DeletePayPalData getData() {
        return data;
    }

    public void setData(DeletePayPalData data) {
        this.data = data;
    }
}
