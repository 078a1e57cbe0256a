/*
 * Fetches one page of transactions for a fare medium: buildObservable forwards fareMediaId and
 * pageIndex to ManageRepository.getTransactions and maps each response to the transaction list in
 * its data.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.fare_medium.Transaction;
import co.tallato.domain.repository.ManageRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetTransactionsUseCase extends UseCase<GetTransactionRequestValues, List<Transaction>, ManageRepository> {

    /**
     * This constructor is public, so it can also be called from outside the package.
     */
    @Inject
    public GetTransactionsUseCase(ManageRepository manageRepository,
                                  @Named("Thread") Scheduler threadScheduler,
                                  @Named("PostExecution") Scheduler postExecutionScheduler,
                                  Application context) {
        super(manageRepository, threadScheduler, postExecutionScheduler, context);
    }

    @Override
    protected Observable<List<Transaction>> buildObservable(GetTransactionRequestValues getTransactionRequestValues) {
        // Both request fields are passed as given, with no check for a null id or page index.
        return repository.getTransactions(getTransactionRequestValues.fareMediaId, getTransactionRequestValues.pageIndex)
                .map(response -> response.getData().getTransactions());
    }
}
