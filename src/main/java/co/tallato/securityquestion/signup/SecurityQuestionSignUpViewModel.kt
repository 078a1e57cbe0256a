/*
 * Fetches the security questions for the current client id and builds the answering adapter from
 * them. It exposes loading, error and final-answer state through the base class's live data. get
 * must run before submit, because submit works only through the adapter that get stores.
 */
package co.tallato.securityquestion.signup

import co.tallato.CustomerMobileApp
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase
import co.tallato.domain.interactor.securityquestions.SecurityQuestionRequestValues
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.BMResponse
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.securityquestion.SecurityQuestionAdapter
import co.tallato.securityquestion.base.SecurityQuestionBaseViewModel
import javax.inject.Inject
import rx.SingleSubscriber

class SecurityQuestionSignUpViewModel : SecurityQuestionBaseViewModel() {

    init {
        // Injection runs as the instance is built, which fills both lateinit fields below before
        // get can use them.
        CustomerMobileApp.component.inject(this)
    }

    @Inject
    lateinit var getAllSecurityQuestionUseCase: GetAllSecurityQuestionUseCase

    @Inject
    lateinit var confHelper: ConfHelper

    override fun get() {
        loadingStateLiveData.value = true
        val clientId = TallatoSDK.SDKUtility.getClientId()
        getAllSecurityQuestionUseCase.singleExecute(SecurityQuestionRequestValues(clientId), object : SingleSubscriber<BMResponse>() {
            override fun onSuccess(value: BMResponse?) {
                // A reported error takes priority: the first one is published and the data part of
                // the response is never read.
                value?.let {
                    it.errors?.let {
                        if (it.isNotEmpty()) {
                            errorsLiveData.value = it.first()
                            return
                        }
                    }
                }
                value?.let {
                    val data = it.data
                    data?.let {
                        it.securityQuestionInfoList?.let { questions ->
                            securityQuestionsAdapterLiveData.value = SecurityQuestionAdapter(confHelper,
                                    it.securityQuestionDisplayLimit,
                                    arrayListOf(),
                                    questions).apply {
                                // observeForever has no lifecycle owner, so every answer set the
                                // adapter emits is copied into finalQuestionAnswerLiveData for the
                                // fragment.
                                finalQuestionAnswerSetLiveData.observeForever {
                                    finalQuestionAnswerLiveData.value = it
                                }
                            }
                        }
                    }
                }
                loadingStateLiveData.value = false
            }

            override fun onError(error: Throwable?) {
                // Any thrown failure becomes one fixed error code with an empty message.
                errorsLiveData.value = BMError(102, "")
                loadingStateLiveData.value = false
            }
        })
    }

    /**
     * The return value is dropped, so answers reach observers only through the relay set up in
     * get. If no adapter has been stored yet, the safe call does nothing.
     */
    override fun submit() {
        (securityQuestionsAdapterLiveData.value as SecurityQuestionAdapter?)?.getFinalSecurityQuestionList()
    }
}
