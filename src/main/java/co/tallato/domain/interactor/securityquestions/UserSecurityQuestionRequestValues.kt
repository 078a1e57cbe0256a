package co.tallato.domain.interactor.securityquestions

import co.tallato.domain.interactor.UseCase
import co.tallato.sdk.TallatoSDK

/**
 * Represent Interaction Request Values required for Get User Security Question process
 */
class UserSecurityQuestionRequestValues(
    val oauthToken: String = TallatoSDK.SDKUtility.getAuthToken()
) : UseCase.RequestValues
