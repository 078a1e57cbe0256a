package co.tallato.domain.repository;

import co.tallato.domain.interactor.UseCase;

/**
 * A source of data for use cases; a use case registers while it is subscribed.
 */
public interface Repository {

    /**
     * Pair every register with an unregister of the same use case once it stops being subscribed.
     */
    void register(UseCase useCase);

    void unregister(UseCase useCase);
}
