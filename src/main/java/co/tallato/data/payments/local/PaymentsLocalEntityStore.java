package co.tallato.data.payments.local;

import co.tallato.data.data_store.local.LocalEntityStore;

/**
 * Local side of the payment methods; they are read from the server each time.
 */
public interface PaymentsLocalEntityStore extends LocalEntityStore {
}
