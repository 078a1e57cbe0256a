package co.tallato.domain.interactor.authentication;

import co.tallato.domain.interactor.UseCase;

import java.util.Map;

/**
 * Holds the voucher form's params map by reference; the remote store adds the auth token to it.
 */
public class SubmitVoucherCodeRequestValues implements UseCase.RequestValues {
    /**
     * Kept as given, not copied, and may be null; later changes to the caller's map show here.
     */
    final Map<String, String> params;

    public SubmitVoucherCodeRequestValues(Map<String, String> params) {
        this.params = params;
    }
}
