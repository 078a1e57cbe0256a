/*
 * Links an existing card: buildObservable sends the request's LinkExistingCard to
 * ManageRepository.linkExistingCards and maps each response to the AddSmartCard in its data.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.manage.AddSmartCard;
import co.tallato.domain.repository.ManageRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class LinkExistingCardUseCase extends UseCase<LinkExistingCardUseCaseValue, AddSmartCard, ManageRepository> {


    @Inject
    LinkExistingCardUseCase(ManageRepository manageRepository,
                            @Named("Thread") Scheduler threadScheduler,
                            @Named("PostExecution") Scheduler postExecutionScheduler,
                            Application context) {
        super(manageRepository, threadScheduler, postExecutionScheduler, context);
    }

    @Override
    protected Observable<AddSmartCard> buildObservable(LinkExistingCardUseCaseValue linkExistingCardUseCaseValue) {
        // Reads the package-private linkExistingCard field, so this class must stay in
        // LinkExistingCardUseCaseValue's package; a null data object would surface as an error
        // from map.
        return repository.linkExistingCards(linkExistingCardUseCaseValue.linkExistingCard).map(response -> response.getData().getAddSmartCard());
    }
}
