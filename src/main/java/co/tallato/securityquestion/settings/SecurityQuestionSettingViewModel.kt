/*
 * Zips two requests, one for all security questions and one for the user's linked questions, into
 * a pair and hands it to FetchSecurityQuestionsAction, which builds the adapter. questionLimit and
 * areQuestionsLinked are set while that response is read, before the adapter exists. The adapter's
 * observer later calls update, and update reports errors or success through the inherited live
 * data. submit only calls getFinalSecurityQuestionList on the current adapter.
 */
package co.tallato.securityquestion.settings

import co.tallato.CustomerMobileApp
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase
import co.tallato.domain.interactor.securityquestions.SecurityQuestionRequestValues
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase
import co.tallato.domain.interactor.securityquestions.UpdateUserSecurityQuestionRequestValues
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionRequestValues
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.BMResponse
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion
import co.tallato.securityquestion.base.SecurityQuestionBaseViewModel

import javax.inject.Inject

import rx.Observable
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2

class SecurityQuestionSettingViewModel : SecurityQuestionBaseViewModel() {

    @Inject
    lateinit var getAllSecurityQuestionUseCase: GetAllSecurityQuestionUseCase

    @Inject
    lateinit var updateSecurityQuestionUseCase: UpdateSecurityQuestionUseCase

    @Inject
    lateinit var userSecurityQuestionUseCase: UserSecurityQuestionUseCase

    @Inject
    lateinit var confHelper: ConfHelper

    /**
     * Default display limit. A successful load replaces it with the server's
     * securityQuestionDisplayLimit before the adapter reads it.
     */
    var questionLimit = 3

    var areQuestionsLinked = false

    init {
        // Injection must run here, before any lateinit use case or confHelper is read, or those
        // reads throw.
        CustomerMobileApp.component.inject(this)
    }

    override fun get() {
        fetchSecurityQuestions()
    }

    private fun fetchSecurityQuestions() {
        loadingStateLiveData.value = true
        // zip waits for one emission from each request and pairs them, with all questions first
        // and the user's questions second.
        Observable.zip(getAllSecurityQuestionUseCase.getObservable(SecurityQuestionRequestValues(TallatoSDK.SDKUtility.getClientId())),
                userSecurityQuestionUseCase.getObservable(UserSecurityQuestionRequestValues(TallatoSDK.SDKUtility.getAuthToken())),
                Func2 { allQuestionsResponse: BMResponse, userQuestionResponse: BMResponse ->
                    val errors = listOf(allQuestionsResponse, userQuestionResponse).filter { !it.errors.isNullOrEmpty() }
                    // A response counts as failed when its errors list is non-null and non-empty.
                    if (errors.isNotEmpty()) {
                        // If either response has errors, report the first one and emit no questions
                        errorsLiveData.value = errors.first().errors.first()
                        // An empty first list makes FetchSecurityQuestionsAction skip building an
                        // adapter, so the screen keeps no questions.
                        emptyList<SecurityQuestionInfo>() to emptyList<SecurityQuestionInfo>()
                    } else {
                        questionLimit = allQuestionsResponse.data.securityQuestionDisplayLimit
                        val allSecurityQuestions = allQuestionsResponse.data.securityQuestionInfoList
                                ?: emptyList()
                        val userSecurityQuestions = userQuestionResponse.data.securityQuestionInfoList
                        if (userSecurityQuestions != null) {
                            // A null user list keeps the previous flag, while an empty list resets
                            // it to false.
                            areQuestionsLinked = userSecurityQuestions.isNotEmpty()
                        }
                        allSecurityQuestions to (userSecurityQuestions ?: emptyList())
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Any stream failure gets a generic error. onErrorResumeNext then completes
                    // with no items, so doOnCompleted still clears the loading state.
                    errorsLiveData.value = BMError(102, "")
                }
                .onErrorResumeNext(Observable.empty<Pair<List<SecurityQuestionInfo>, List<SecurityQuestionInfo>>>())
                .doOnCompleted { loadingStateLiveData.value = false }
                .subscribe(FetchSecurityQuestionsAction(this))

    }

    override fun submit() {
        // If no adapter has been built yet, submit does nothing.
        securityQuestionsAdapterLiveData.value?.run {
            // It is called whenever save is triggered
            getFinalSecurityQuestionList()
        }

    }

    internal fun update(question: UpdateSecurityQuestion) {
        updateSecurityQuestionUseCase.singleExecute(UpdateUserSecurityQuestionRequestValues(question),
                object : SingleSubscriber<BMResponse>() {
                    override fun onSuccess(response: BMResponse?) {
                        // Loading is cleared on success and on error alike.
                        loadingStateLiveData.value = false
                        response?.run {
                            errors?.let {
                                // Only the first error is shown. Data, if present, is still
                                // published as success in the same response.
                                if (!it.isNullOrEmpty()) {
                                    errorsLiveData.value = it.first()
                                }
                            }
                            data?.run {
                                successLiveData.value = response.data
                            }
                        }

                        // The SDK flag is written only once, and it is written even when the
                        // response carried errors.
                        if(!TallatoSDK.SDKUtility.getIsUserUpdatedSecurityQuestions()){
                            TallatoSDK.SDKUtility.setIsUserUpdatedSecurityQuestions(true) // Notify the SDK that user updated the security questions
                        }
                    }

                    override fun onError(error: Throwable?) {
                        loadingStateLiveData.value = false
                        // A failed request surfaces the same generic error as a failed load.
                        errorsLiveData.value = BMError(102, "")
                    }


                })
    }


}
