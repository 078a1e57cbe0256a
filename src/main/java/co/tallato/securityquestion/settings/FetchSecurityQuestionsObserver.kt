/*
 * Reacts to each final question-and-answer list from the adapter by storing it on the view model
 * and sending it to update with the linked flag.
 */
package co.tallato.securityquestion.settings

import android.arch.lifecycle.Observer

import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.sdk.model.securityquestions.UpdateSecurityQuestion

internal class FetchSecurityQuestionsObserver(val action: FetchSecurityQuestionsAction) : Observer<ArrayList<SecurityQuestionInfo>> {
    override fun onChanged(questions: ArrayList<SecurityQuestionInfo>?) {
        // Publish the chosen questions and answers and send them to the server
        questions?.run {
            // A null or empty list is ignored, so nothing is stored or sent.
            if (isNotEmpty()) {
                action.model.finalQuestionAnswerLiveData.value = this
                action.model.update(UpdateSecurityQuestion(this, action.model.areQuestionsLinked))
            }
        }
    }
}
