package co.tallato.domain.interactor.securityquestions

import co.tallato.domain.interactor.UseCase
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

/**
 * Represent Interaction Request Values required for Update Security Question process
 */
class UpdateUserSecurityQuestionRequestValues(
    val securityQuestion: UpdateSecurityQuestion,
    val oauthToken: String = TallatoSDK.SDKUtility.getAuthToken()
) : UseCase.RequestValues
