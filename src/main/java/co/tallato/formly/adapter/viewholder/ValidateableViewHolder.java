/*
 * Form-field holder base that must also implement isValid and enableValidation.
 */
package co.tallato.formly.adapter.viewholder;

import android.view.View;

public abstract class ValidateableViewHolder extends FormlyViewHolder implements Validateable {
    public ValidateableViewHolder(View itemView) {
        super(itemView);
    }
}
