/*
 * Packs the token, fare medium id and nickname into a VirtualCard that CreateVirtualCardUseCase
 * sends to the repository.
 */
package co.tallato.domain.interactor.manage;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.manage.VirtualCard;

public class VirtualCardUseCaseValue implements UseCase.RequestValues {
    /**
     * Initialized at declaration, so it exists before the constructor's setters run.
     */
    VirtualCard virtualCard = new VirtualCard();

    public VirtualCardUseCaseValue(String oauthToken, String faremediaId, String faremediaNickname) {
        virtualCard.setOauthToken(oauthToken);
        virtualCard.setFaremediaId(faremediaId);
        virtualCard.setFaremediaNickname(faremediaNickname);
    }
}
