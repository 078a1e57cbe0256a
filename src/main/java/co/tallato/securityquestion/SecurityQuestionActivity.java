/*
 * Picks one of three security question fragments from the launching intent's boolean extras and
 * adds it to R.id.fragment, marking the settings item in the navigation view. Back presses go
 * first to that fragment when it is a BackHandler.
 */
package co.tallato.securityquestion;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.tallato.R;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.AppConstants;
import co.tallato.securityquestion.blockaccess.SecurityQuestionBlockAccessFragment;
import co.tallato.securityquestion.settings.SecurityQuestionSettingFragment;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpFragment;
import co.tallato.use_tickets.BackHandler;

/**
 * Hosts the security questions: at sign-up, from the settings menu, or (without either extra)
 * as the screen that blocks the app until the questions are answered.
 */
public class SecurityQuestionActivity extends MasterActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_security_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationViewCheckedItem("settings");
        // This runs only on a first start. After recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            Fragment fragment;
            // Sign-up is checked first, so an intent that carries both extras gets the sign-up
            // fragment.
            if (getIntent().getBooleanExtra(AppConstants.SECURITY_QUESTIONS_SIGN_UP, false)) {
                fragment = SecurityQuestionSignUpFragment.Companion.newInstance();
            } else if (getIntent().getBooleanExtra(AppConstants.SECURITY_QUESTIONS_SETTING, false)) {
                fragment = new SecurityQuestionSettingFragment();
            } else {
                fragment = new SecurityQuestionBlockAccessFragment();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        // A BackHandler that returns true has consumed the press. Any other fragment, or a false
        // return, falls through to the default back handling.
        if (!(fragment instanceof BackHandler) || !((BackHandler) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
