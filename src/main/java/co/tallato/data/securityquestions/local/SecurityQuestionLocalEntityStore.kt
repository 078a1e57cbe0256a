package co.tallato.data.securityquestions.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Local side of the security questions; they are not kept locally.
 */
interface SecurityQuestionLocalEntityStore : LocalEntityStore
