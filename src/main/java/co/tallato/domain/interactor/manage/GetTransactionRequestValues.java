/*
 * Carries the fare medium id and page index that GetTransactionsUseCase forwards, unchanged, to
 * the repository's transaction query.
 */
package co.tallato.domain.interactor.manage;

import co.tallato.domain.interactor.UseCase;

public class GetTransactionRequestValues implements UseCase.RequestValues {
    public final String fareMediaId;
    /**
     * Boxed, so it may be null.
     */
    public final Integer pageIndex;

    public GetTransactionRequestValues(String fareMediaId, Integer pageIndex) {
        this.fareMediaId = fareMediaId;
        this.pageIndex = pageIndex;
    }
}
