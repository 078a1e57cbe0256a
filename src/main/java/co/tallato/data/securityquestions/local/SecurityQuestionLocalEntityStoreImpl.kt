/*
 * Local store for security questions that declares no members of its own.
 */
package co.tallato.data.securityquestions.local

import javax.inject.Inject

class SecurityQuestionLocalEntityStoreImpl @Inject constructor(): SecurityQuestionLocalEntityStore
