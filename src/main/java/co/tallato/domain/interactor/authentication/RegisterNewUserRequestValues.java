/*
 * Combines string form fields and an optional security-question list into one Object-valued map
 * for registration.
 */
package co.tallato.domain.interactor.authentication;

import co.tallato.domain.interactor.UseCase;
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterNewUserRequestValues implements UseCase.RequestValues {

    public Map<String, Object> params;

    public RegisterNewUserRequestValues(Map<String, String> params, List<SecurityQuestionInfo> securityQuestions) {
        // Copying into a new HashMap lets the question list sit beside strings and leaves the
        // caller's map unchanged; a null params map throws here.
        this.params = new HashMap<>(params);

        // With null questions the key is left out; an empty list is still added.
        if (securityQuestions != null)
            this.params.put("security_questions", securityQuestions);
    }
}
