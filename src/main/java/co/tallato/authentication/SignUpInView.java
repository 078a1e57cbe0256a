/*
 * Extends the form view with sign-in results, email confirmation, verification-resend outcome and
 * unread count.
 */
package co.tallato.authentication;

import co.tallato.sdk.model.common.User;

public interface SignUpInView extends BaseFormlyView {
    void userSignedIn(User user);

    void showEmailConfirmationDialog();

    void resendVerificationEmailResult(boolean success);

    void setUnreadNotificationsCount(int count);
}
