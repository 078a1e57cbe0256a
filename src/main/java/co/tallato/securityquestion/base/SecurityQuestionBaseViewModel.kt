/*
 * Holds the LiveData fields a security-question screen observes: a loading flag, the final list of
 * answered questions, the list adapter, errors and success data. Subclasses must implement get and
 * submit, and init has an empty body that sets nothing.
 */
package co.tallato.securityquestion.base

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.securityquestion.SecurityQuestionAdapter

abstract class SecurityQuestionBaseViewModel: ViewModel() {
    var loadingStateLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var finalQuestionAnswerLiveData: MutableLiveData<ArrayList<SecurityQuestionInfo>> = MutableLiveData()
    var securityQuestionsAdapterLiveData: MutableLiveData<SecurityQuestionAdapter> = MutableLiveData()
    var errorsLiveData: MutableLiveData<BMError> = MutableLiveData()
    var successLiveData: MutableLiveData<Data> = MutableLiveData()

    fun init() {
    }

    abstract fun get()
    abstract fun submit()
}
