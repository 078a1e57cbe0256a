/*
 * Supplies SecurityQuestionLocalEntityStoreImpl objects, which need no dependencies. The factory
 * holds no state, so create() hands out one shared instance, while get() builds a new store each
 * time.
 */
package co.tallato.data.securityquestions.local;

import dagger.internal.Factory;

public final class SecurityQuestionLocalEntityStoreImpl_Factory
    implements Factory<SecurityQuestionLocalEntityStoreImpl> {
  private static final SecurityQuestionLocalEntityStoreImpl_Factory INSTANCE =
      new SecurityQuestionLocalEntityStoreImpl_Factory();

  @Override
  public SecurityQuestionLocalEntityStoreImpl get() {
    return new SecurityQuestionLocalEntityStoreImpl();
  }

  public static SecurityQuestionLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
