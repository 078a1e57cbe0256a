/*
 * Carries the JSON object that AddPayPalAccountUseCase passes, without inspecting it, to the
 * repository's addPayPalAccount call.
 */
package co.tallato.domain.interactor.payments;

import co.tallato.domain.interactor.UseCase;

import com.google.gson.JsonObject;

public class AddPayPalAccountUseCaseValue implements UseCase.RequestValues {
    public JsonObject jsonObject;

    public AddPayPalAccountUseCaseValue(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
