/*
 * Sign-up flavour of the security question screen. It supplies its own view model and button label
 * to the base fragment, turns that view model's outputs into an activity result and then closes
 * the activity. Answers and errors travel under the same extra key, so the caller tells them apart
 * by the result code.
 */
package co.tallato.securityquestion.signup

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Parcelable
import co.tallato.R
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment
import java.util.ArrayList

class SecurityQuestionSignUpFragment : SecurityQuestionBaseFragment() {
    /**
     * Scoped to this fragment, so the instance is kept across configuration changes while the
     * fragment lives.
     */
    override fun getViewModel(): SecurityQuestionSignUpViewModel = ViewModelProviders
            .of(this).get(SecurityQuestionSignUpViewModel::class.java)

    override fun getSubmitButtonText(): String = getString(R.string.sign_up)

    override fun onOnline() {
    }

    override fun onOffline() {
    }


    override fun observeFinalSecurityQuestion(question: ArrayList<SecurityQuestionInfo>) {
        if (question.isNotEmpty()) {
            // An empty list is ignored. A non-empty list is only handed back when online;
            // otherwise the user sees a connection dialog and stays on the screen.
            if (isOnline()) {
                val returnIntent = Intent()
                returnIntent.putParcelableArrayListExtra("SECURITY_QUESTIONS_DATA", question)
                activity?.setResult(Activity.RESULT_OK, returnIntent)
                activity?.finish()

            } else {
                connectionErrorDialog()
            }

        }
    }

    override fun observeError(error: BMError) {
        val returnIntent = Intent()
        // Any error ends the screen with RESULT_CANCELED, with the error stored as a Parcelable
        // under the answers key.
        returnIntent.putExtra("SECURITY_QUESTIONS_DATA", error as Parcelable)
        activity?.setResult(Activity.RESULT_CANCELED, returnIntent)
        activity?.finish()
    }

    override fun observeSuccess(success: Data) {
    }

    companion object {
        fun newInstance(): SecurityQuestionSignUpFragment = SecurityQuestionSignUpFragment()

    }
}
