/*
 * Drives a security-question settings screen from the view model's callbacks, with an
 * update-labelled submit button. When it is online, a non-empty final question list silences
 * accessibility speech, hides the form from accessibility and swaps the submit button for a
 * progress layout. An error restores accessibility and, when online, handles the error and shows
 * the title, list and submit button again. Success runs a two-stage transition to a checkmark and
 * then finishes the activity. The action bar is hidden during that transition and comes back in
 * onDestroy.
 */
package co.tallato.securityquestion.settings

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.view.animation.LinearOutSlowInInterpolator
import android.transition.TransitionManager
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.TextView

import co.tallato.R
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment
import co.tallato.widgets.CheckMarkView
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.ProgressViewLayout
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.announce
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.hideViewGroup
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.showViewGroup
import co.tallato.sdk.show

open class SecurityQuestionSettingFragment: SecurityQuestionBaseFragment() {

    override fun getSubmitButtonText(): String = getString(R.string.update)

    /**
     * An empty list changes nothing; when offline, only the connection dialog appears and the form
     * stays as it was.
     */
    override fun observeFinalSecurityQuestion(question: ArrayList<SecurityQuestionInfo>) {
        if (question.isNotEmpty()) {
            if (!isOnline()) {
                connectionErrorDialog()
                return
            }
            if (Util.isAccessibilityEnabled(context)) {
                (view?.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).interrupt()
            }
            // Descendants stay hidden from accessibility services until observeError sets the
            // layout back to IMPORTANT_FOR_ACCESSIBILITY_YES.
            requireView().findViewById<ConstraintLayout>(R.id.parentConstraintLayout).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            invisible(requireView().findViewById(R.id.submitButton) as View)
            show(requireView().findViewById<ProgressViewLayout>(R.id.progressLayout))
        }
    }

    override fun observeSuccess(success: Data) {
        showSuccessAnimation()
    }

    override fun observeError(error: BMError) {
        // Accessibility is restored before the online check, so an offline error also leaves the
        // form readable.
        requireView().findViewById<ConstraintLayout>(R.id.parentConstraintLayout).importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // Offline errors skip handleError and leave the views as they are.
        if (!isOnline()) {
            return
        }
        handleError(error)
        val titleTextView = requireView().findViewById(R.id.titleTextView) as View?
        val recyclerview = requireView().findViewById(R.id.recyclerView) as View
        val submitButton = requireView().findViewById(R.id.submitButton) as View?
        showViewGroup(arrayOf(titleTextView!!, recyclerview, submitButton!!))
    }

    override fun getViewModel(): SecurityQuestionSettingViewModel {
        return ViewModelProviders.of(this).get(SecurityQuestionSettingViewModel::class.java)
    }

    /**
     * The timing runs in three steps: 300 ms hides the form and progress, 400 ms then reveals the
     * checkmark and success text, and 500 ms after the checkmark is selected the activity
     * finishes, about 1.2 s in all.
     */
    private fun showSuccessAnimation() {
        // Only the block-access subclass sets this flag, in its onCreate.
        if (isSignOutButtonRequired) {
            hide(requireView().findViewById(R.id.signOutButton) as View)
        }
        showActionBar(false)
        val autoTransition = SuperAutoTransition().apply {
            duration = 300L
            interpolator = LinearOutSlowInInterpolator()
        }
        // The callback is registered before the transition starts at the end of this method, so
        // the second stage waits for the first to finish.
        autoTransition.doOnEnd {
            val autoTransition = SuperAutoTransition().apply {
                duration = 400L
            }
            autoTransition.doOnEnd {
                requireView().findViewById<CheckMarkView>(R.id.checkmark).isSelected = true
                requireView().findViewById<CheckMarkView>(R.id.checkmark)
                    .postDelayed({
                        // The activity may already be gone or finishing by the time the 500 ms
                        // delay runs.
                        if (activity?.isFinishing == false) {
                            activity?.finish()
                        }
                    },
                        500L
                    )
            }
            TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.parentLayout), autoTransition)
            context?.let {
                announce(it, requireView().findViewById<TextView>(R.id.successTextView).text.toString())
            }
            showViewGroup(
                arrayOf(
                    requireView().findViewById(R.id.checkmark) as CheckMarkView,
                    requireView().findViewById(R.id.successTextView) as TextView
                )
            )
        }
        // The transition is begun before the views are hidden so that the visibility change is
        // animated.
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.parentLayout), autoTransition)
        hideViewGroup(
            arrayOf(
                requireView().findViewById(R.id.titleTextView) as TextView,
                requireView().findViewById(R.id.recyclerView) as LinearRecyclerView,
                requireView().findViewById(R.id.submitButton) as Button,
                requireView().findViewById(R.id.progressLayout) as ProgressViewLayout
            )
        )
    }

    /**
     * This runs however the screen is left, including before the success animation ends, so the
     * action bar always returns.
     */
    override fun onDestroy() {
        showActionBar(true)
        super.onDestroy()
    }

}
