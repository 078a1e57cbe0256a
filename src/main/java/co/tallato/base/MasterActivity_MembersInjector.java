/*
 * Fills a MasterActivity's two injected fields from providers: first the inherited analytics
 * adapter through BaseActivity_MembersInjector's static setter, then confHelper through its own
 * setter. The analytics field belongs to BaseActivity, so its setter is reused rather than
 * repeated here.
 */
package co.tallato.base;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterActivity_MembersInjector implements MembersInjector<MasterActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public MasterActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<MasterActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new MasterActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(MasterActivity instance) {
    // Each provider is asked once per injection, analytics first and then ConfHelper.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapterProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Static so other injectors can set this field without an instance of this class.
   */
  public static void injectConfHelper(MasterActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
