/*
 * Lays out the shared security question screen and wires it to the view model a subclass supplies.
 * onViewCreated sets colours and button text, then hooks up submit and sign-out. It observes the
 * view model's loading state, adapter, final answers, errors and success, handing the last three
 * to the abstract hooks. The first load is requested only when there is no saved state.
 */
package co.tallato.securityquestion.base

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo

import kotlinx.android.synthetic.main.fragment_security_question.view.*

/**
 * Shared screen of the security questions: a list of question and answer rows with a submit
 * button. The view model loads the questions and takes the answers; subclasses decide what a
 * final answer set, an error and a success lead to.
 */
abstract class SecurityQuestionBaseFragment : BaseMvvmFragment() {

    // Read once in onViewCreated, so it must be set before the view is created for the sign-out
    // button to show.
    var isSignOutButtonRequired: Boolean = false

    abstract fun getViewModel(): SecurityQuestionBaseViewModel

    abstract fun getSubmitButtonText(): String

    abstract fun observeFinalSecurityQuestion(question: ArrayList<SecurityQuestionInfo>)

    abstract fun observeError(error: BMError)

    abstract fun observeSuccess(success: Data)

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_security_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        view.titleTextView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor())
        view.successTextView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor())
        view.checkmark.setCheckmarkColor(confHelper.getBackgroundThemeAccentColor())
        view.submitButton.text = getSubmitButtonText()
        // The view model is fetched once above and captured by this listener and by the observers
        // below.
        view.submitButton.setOnClickListener { viewModel.submit() }
        view.signOutButton.visibility = if (isSignOutButtonRequired) View.VISIBLE else View.GONE
        view.signOutButton.setOnClickListener {
            // Logs out, then finishes the hosting activity.
            TallatoSDK.logout(it.context)
            activity?.finish()
        }
        viewModel.loadingStateLiveData.observe(this, Observer { loading ->
            val form = if (loading == true) View.INVISIBLE else View.VISIBLE
            view.titleTextView.visibility = form
            view.recyclerView.visibility = form
            view.submitButton.visibility = form
            view.progressLayout.visibility = if (loading == true) View.VISIBLE else View.GONE
        })
        viewModel.securityQuestionsAdapterLiveData.observe(this, Observer { view.recyclerView.adapter = it })
        // Null values are skipped, so the hooks only ever receive a non-null list, error or data.
        viewModel.finalQuestionAnswerLiveData.observe(this, Observer { it?.let { observeFinalSecurityQuestion(it) } })
        viewModel.errorsLiveData.observe(this, Observer { it?.let { observeError(it) } })
        viewModel.successLiveData.observe(this, Observer { it?.let { observeSuccess(it) } })
        // A restored fragment does not request the questions again.
        if (savedInstanceState == null) viewModel.get()
    }

    // Does nothing when the host is not an AppCompatActivity or has no support action bar.
    fun showActionBar(show: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.let { if (show) it.show() else it.hide() }
    }
}
