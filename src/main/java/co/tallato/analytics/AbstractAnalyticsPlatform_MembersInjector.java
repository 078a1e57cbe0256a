/*
 * Dagger members injector that fills AbstractAnalyticsPlatform's confHelper field, asking the
 * Provider for a value on every injectMembers call.
 */
package co.tallato.analytics;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractAnalyticsPlatform_MembersInjector implements MembersInjector<AbstractAnalyticsPlatform> {
  private final Provider<ConfHelper> confHelperProvider;

  public AbstractAnalyticsPlatform_MembersInjector(Provider<ConfHelper> confHelperProvider) {  
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<AbstractAnalyticsPlatform> create(Provider<ConfHelper> confHelperProvider) {  
      return new AbstractAnalyticsPlatform_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(AbstractAnalyticsPlatform instance) {  
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Takes Object and casts it, so any argument other than an AbstractAnalyticsPlatform throws
   * ClassCastException.
   */
  public static void injectConfHelper(Object instance, ConfHelper confHelper) {  
    ((AbstractAnalyticsPlatform) instance).confHelper = confHelper;
  }
}
