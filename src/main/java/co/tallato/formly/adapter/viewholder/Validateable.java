/*
 * Contract for form items that can check their input and switch validation on.
 */
package co.tallato.formly.adapter.viewholder;

public interface Validateable {
    boolean isValid();

    void enableValidation();
}
