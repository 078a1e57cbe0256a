/*
 * Request body of security questions plus a linked flag, serialized by Gson under snake_case keys.
 */
package co.tallato.sdk.model.securityquestions

import com.google.gson.annotations.SerializedName

data class UpdateSecurityQuestion(
        @SerializedName("security_questions") val securityQuestions: List<SecurityQuestionInfo>,
        @SerializedName("questions_linked") var questionsLinked: Boolean = false)
