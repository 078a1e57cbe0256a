/*
 * Creates a virtual card: buildObservable sends the VirtualCard held by the request value to
 * ManageRepository.createVirtualCard and maps each BMResponse to its Data.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.ManageRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class CreateVirtualCardUseCase extends UseCase<VirtualCardUseCaseValue, Data, ManageRepository> {


    @Inject
    CreateVirtualCardUseCase(ManageRepository manageRepository,
                             @Named("Thread") Scheduler threadScheduler,
                             @Named("PostExecution") Scheduler postExecutionScheduler,
                             Application context) {
        super(manageRepository, threadScheduler, postExecutionScheduler, context);
    }

    @Override
    protected Observable<Data> buildObservable(VirtualCardUseCaseValue virtualCardUseCaseValue) {
        // The method reference keeps the whole Data object rather than one nested field. Reading
        // virtualCard works only because this class shares a package with VirtualCardUseCaseValue,
        // whose field is package-private.
        return repository.createVirtualCard(virtualCardUseCaseValue.virtualCard).map(BMResponse::getData);
    }
}
