package co.tallato.securityquestion.settings

import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.securityquestion.SecurityQuestionAdapter

import kotlin.Pair

import rx.functions.Action1

/**
 * Builds the security question adapter from all available questions and the user's linked
 * questions, and saves the final answers whenever the adapter publishes them.
 */
internal class FetchSecurityQuestionsAction(val model: SecurityQuestionSettingViewModel) : Action1<kotlin.Pair<List<SecurityQuestionInfo>, List<SecurityQuestionInfo>>> {
    /**
     * pair.first holds all questions and pair.second holds the user's linked ones; the adapter
     * takes them in the reverse order.
     */
    override fun call(pair: kotlin.Pair<List<SecurityQuestionInfo>, List<SecurityQuestionInfo>>) {
        // An empty list of all questions, which is also what an error produces, builds no adapter.
        if (pair.first.isNotEmpty()) {
            // observeForever has no lifecycle owner, so this observer stays registered as long as
            // the adapter lives.
            model.securityQuestionsAdapterLiveData.value = SecurityQuestionAdapter(model.confHelper, model.questionLimit, pair.second, pair.first)
                    .apply { finalQuestionAnswerSetLiveData.observeForever(FetchSecurityQuestionsObserver(this@FetchSecurityQuestionsAction)) }
        }
    }
}
