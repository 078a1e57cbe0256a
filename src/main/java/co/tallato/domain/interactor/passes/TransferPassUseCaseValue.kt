/*
 * Carries the pass UUID and the destination for one transfer request.
 */
package co.tallato.domain.interactor.passes

import co.tallato.domain.interactor.UseCase

class TransferPassUseCaseValue(val passUuid: String, val destination: String) : UseCase.RequestValues {}
