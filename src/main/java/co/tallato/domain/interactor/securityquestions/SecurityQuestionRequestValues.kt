package co.tallato.domain.interactor.securityquestions

import co.tallato.domain.interactor.UseCase
import co.tallato.sdk.TallatoSDK

/**
 * Represent Interaction Request Values required for Get Security Question process
 */
class SecurityQuestionRequestValues(
    val clientId: String = TallatoSDK.SDKUtility.getClientId()
) : UseCase.RequestValues
