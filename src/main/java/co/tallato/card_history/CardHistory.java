/*
 * Defines the card-history MVP contract: Presenter asks GetTransactionsUseCase for one page of a
 * fare medium's transactions and pushes the outcome to View. Each call to getTransactions builds
 * request values, stores them in staleTransactionRequestValues and runs the use case as a single.
 * Success hands the list to showTransactions, and failure is sorted into a user-facing message or
 * a network error. Results reach the view only while one is attached.
 */
package co.tallato.card_history;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.manage.GetTransactionRequestValues;
import co.tallato.domain.interactor.manage.GetTransactionsUseCase;
import co.tallato.domain.model.fare_medium.Transaction;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

public interface CardHistory {

    class Presenter extends MvpBasePresenter<View> {

        private GetTransactionsUseCase transactionsUseCase;
        /**
         * Holds the request values of the most recent getTransactions call.
         */
        private GetTransactionRequestValues staleTransactionRequestValues;

        @Inject
        Presenter(GetTransactionsUseCase transactionsUseCase) {
            this.transactionsUseCase = transactionsUseCase;
        }

        void getTransactions(String fareMediumId, Integer pageIndex) {
            final GetTransactionRequestValues requestValues = new GetTransactionRequestValues(fareMediumId, pageIndex);

            if(staleTransactionRequestValues == requestValues)
                return;

            staleTransactionRequestValues = requestValues;

            transactionsUseCase.singleExecute(requestValues, new SingleSubscriber<List<Transaction>>() {
                @Override
                public void onSuccess(List<Transaction> value) {
                    // A result that arrives after the view detaches is dropped, so nothing touches
                    // a destroyed view.
                    if(isViewAttached())
                        getView().showTransactions(value);
                }

                @Override
                public void onError(Throwable error) {
                    if(isViewAttached()) {
                        // Only TallatoException and IOException reach the view; any other error
                        // type leaves the screen as it was.
                        if(error instanceof TallatoException)
                            getView().showTransactionsError(((TallatoException) error).getUserFacingMessage());
                            else if(error instanceof IOException)
                            getView().showNetworkError();
                    }
                }
            });
        }
    }

    interface View extends MvpView {
        void showTransactions(List<Transaction> warnings);

        void showTransactionsError(String message);

        void showNetworkError();
    }
}
