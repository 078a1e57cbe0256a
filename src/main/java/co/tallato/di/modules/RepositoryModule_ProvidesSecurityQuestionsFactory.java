/*
 * Gives Dagger a Factory of SecurityQuestionRepository backed by
 * RepositoryModule.providesSecurityQuestions. Fields are fixed in the constructor, and each get()
 * takes a SecurityQuestionRepositoryImpl from the stored provider, passes it through the module
 * and returns the interface value after a non-null check.
 */
package co.tallato.di.modules;

import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl;
import co.tallato.domain.repository.SecurityQuestionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesSecurityQuestionsFactory implements Factory<SecurityQuestionRepository> {
  private final RepositoryModule module;

  private final Provider<SecurityQuestionRepositoryImpl> securityQuestionRepositoryProvider;

  public RepositoryModule_ProvidesSecurityQuestionsFactory(RepositoryModule module,
      Provider<SecurityQuestionRepositoryImpl> securityQuestionRepositoryProvider) {
    this.module = module;
    this.securityQuestionRepositoryProvider = securityQuestionRepositoryProvider;
  }

  /**
   * Calls the provider on every request instead of keeping the first result, so scoping rests with
   * the provider. If providesSecurityQuestions returns null, Preconditions throws
   * NullPointerException with the message below, so callers never receive null.
   */
  @Override
  public SecurityQuestionRepository get() {
    return Preconditions.checkNotNull(module.providesSecurityQuestions(securityQuestionRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesSecurityQuestionsFactory create(RepositoryModule module,
      Provider<SecurityQuestionRepositoryImpl> securityQuestionRepositoryProvider) {
    return new RepositoryModule_ProvidesSecurityQuestionsFactory(module, securityQuestionRepositoryProvider);
  }

  /**
   * Static route for code that already has the implementation; it bypasses the provider and
   * applies the same non-null rule.
   */
  public static SecurityQuestionRepository proxyProvidesSecurityQuestions(RepositoryModule instance,
      SecurityQuestionRepositoryImpl securityQuestionRepository) {
    return Preconditions.checkNotNull(instance.providesSecurityQuestions(securityQuestionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
