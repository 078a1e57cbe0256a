package co.tallato.securityquestion.blockaccess

import android.os.Bundle

import co.tallato.base.MasterActivity
import co.tallato.securityquestion.settings.SecurityQuestionSettingFragment
import co.tallato.use_tickets.BackHandler

class SecurityQuestionBlockAccessFragment: SecurityQuestionSettingFragment(), BackHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only this subclass sets the flag, so the sign out button is hidden on success only on
        // the blocking screen.
        isSignOutButtonRequired = true
    }

    // Back presses show the exit dialog instead of leaving the screen
    override fun onBackPressed(): Boolean {
        (activity as MasterActivity).showExitDialog()
        // The press is consumed, so the screen stays under the exit dialog.
        return true
    }

}
