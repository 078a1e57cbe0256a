/*
 * Decides whether to run a caller's action by asking the server for the user's security questions.
 * Local checks come first and can skip the request. A non-empty answer sets a flag in
 * TallatoSDK.SDKUtility so that later calls skip the request too.
 */
package co.tallato.securityquestion;

import android.support.annotation.NonNull;

import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionRequestValues;
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;

import javax.inject.Inject;

import rx.SingleSubscriber;

import timber.log.Timber;

/**
 * Tells whether a signed-in user still has to answer the security questions: when the
 * configuration blocks the app until they are answered and the server holds none for the user,
 * the given action runs.
 */
public class UserSecurityQuestionChecker {

    private final UserSecurityQuestionUseCase userSecurityQuestionUseCase;
    private final ConfHelper confHelper;

    @Inject
    public UserSecurityQuestionChecker(UserSecurityQuestionUseCase userSecurityQuestionUseCase, ConfHelper confHelper) {
        this.userSecurityQuestionUseCase = userSecurityQuestionUseCase;
        this.confHelper = confHelper;
    }

    public void checkIfEmpty(@NonNull Runnable onEmpty) {
        // No request is made when the user is signed out, when the configuration does not block
        // access, or when the questions are already known to be set.
        if (!TallatoSDK.isLoggedIn() || !confHelper.blockAccessWithoutSecurityQuestions()
                || TallatoSDK.SDKUtility.getIsUserUpdatedSecurityQuestions()) {
            return;
        }
        userSecurityQuestionUseCase.singleExecute(new UserSecurityQuestionRequestValues(TallatoSDK.SDKUtility.getAuthToken()),
                new SingleSubscriber<BMResponse>() {
                    @Override
                    public void onSuccess(BMResponse response) {
                        // A response that carries errors is ignored: the action does not run and
                        // the flag stays unset, so the next call asks again.
                        if (response.getErrors() != null && !response.getErrors().isEmpty()) return;
                        if (response.getData() == null || response.getData().getSecurityQuestionInfoList() == null
                                || response.getData().getSecurityQuestionInfoList().isEmpty()) {
                            // Null data and an empty list both count as no questions.
                            onEmpty.run();
                        } else {
                            TallatoSDK.SDKUtility.setIsUserUpdatedSecurityQuestions(true);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // A failed request is only logged, and the action does not run.
                        Timber.e(error);
                    }
                });
    }
}
