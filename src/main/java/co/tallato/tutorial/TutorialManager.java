/*
 * Decides when the pass tutorial appears, using two boolean flags in SharedPreferences behind a
 * configuration gate. Every method except the constructor first checks isPassTutorialEnabled,
 * which needs a non-empty list of organization pass row configs and the organization's tutorial
 * setting. When that check fails, writes are skipped and reads return false. appLaunched sets the
 * launch flag, shouldShowPassTutorial needs that flag plus the show flag, and setPassTutorialShown
 * clears both.
 */
package co.tallato.tutorial;

import android.content.SharedPreferences;

import co.tallato.helpers.ConfHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TutorialManager {
  
  private final ConfHelper confHelper;
  private final SharedPreferences sharedPreferences;
  
  @Inject
  public TutorialManager(final ConfHelper confHelper, final SharedPreferences sharedPreferences) {
    this.confHelper = confHelper;
    this.sharedPreferences = sharedPreferences;
  }
  
  public boolean isPassTutorialEnabled() {
    return !confHelper.getOrganizationPassRowConfigs().isEmpty() &&
        confHelper.getOrganization().getPassConfiguration().isTutorialEnabled();
  }
  
  public void appLaunched() {
    if (isPassTutorialEnabled()) {
      sharedPreferences.edit().putBoolean("IS_LAUNCH", true).apply();
    }
  }
  
  public void setAppLaunchedFalse() {
    if (isPassTutorialEnabled()) {
      sharedPreferences.edit().putBoolean("IS_LAUNCH", false).apply();
    }
  }
  
  private boolean isAppLaunched() {
    return isPassTutorialEnabled() && sharedPreferences.getBoolean("IS_LAUNCH", false);
  }
  
  public boolean shouldShowPassTutorial() {
    // SHOW_TUTORIAL defaults to true, so until setPassTutorialShown runs the result depends on
    // IS_LAUNCH alone.
    return isPassTutorialEnabled() && isAppLaunched() && sharedPreferences.getBoolean("SHOW_TUTORIAL", true);
  }
  
  public void setPassTutorialShown() {
    if (isPassTutorialEnabled()) {
      sharedPreferences.edit().putBoolean("IS_LAUNCH", false).apply();
      sharedPreferences.edit().putBoolean("SHOW_TUTORIAL", false).apply();
    }
  }
}
