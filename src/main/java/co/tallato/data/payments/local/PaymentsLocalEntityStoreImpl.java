/*
 * Empty payments local store, built through its injectable no-argument constructor.
 */
package co.tallato.data.payments.local;

import javax.inject.Inject;

public class PaymentsLocalEntityStoreImpl implements PaymentsLocalEntityStore {
    @Inject
    public PaymentsLocalEntityStoreImpl() {

    }
}
