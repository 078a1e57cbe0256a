/*
 * An empty local passes store, injectable with no dependencies and no members.
 */
package co.tallato.data.passes.local

import javax.inject.Inject

class PassesLocalEntityStoreImpl @Inject constructor() : PassesLocalEntityStore
