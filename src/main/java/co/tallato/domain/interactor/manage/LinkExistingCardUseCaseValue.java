/*
 * Packs the four inputs into a LinkExistingCard for LinkExistingCardUseCase.
 */
package co.tallato.domain.interactor.manage;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.manage.LinkExistingCard;

public class LinkExistingCardUseCaseValue implements UseCase.RequestValues {
    /**
     * The field initializer runs before the constructor body, so the setters below always act on
     * this fresh object; package-private access limits readers to this package.
     */
    LinkExistingCard linkExistingCard = new LinkExistingCard();

    public LinkExistingCardUseCaseValue(String oauthToken, String cardNumber, String cardNickname, String securityCode) {
        linkExistingCard.setOauthToken(oauthToken);
        linkExistingCard.setCardNumber(cardNumber);
        linkExistingCard.setCardNickname(cardNickname);
        linkExistingCard.setSecurityCode(securityCode);
    }
}
