/*
 * Fills the injected fields of ProductDetailsActivity, including those declared on its base
 * classes. injectMembers first sets the analytics adapter through BaseActivity's injector and the
 * configuration helper through MasterActivity's injector. It then sets this class's own Gson,
 * configuration helper and shared-preferences fields. The providers are supplied once at
 * construction, and each injectMembers call draws new values from them.
 */
package co.tallato.product_details;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector
    implements MembersInjector<ProductDetailsActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProductDetailsActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ProductDetailsActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProductDetailsActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    // Base-class fields are set before the subclass's own fields, following the class hierarchy
    // from the top.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    // confHelperProvider is asked twice, once for the MasterActivity field and again for the
    // activity's own field below; with an unscoped provider the two fields may hold different
    // objects.
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static, so a single field can be set without building the injector; the base-class injectors
   * are used the same way above.
   */
  public static void injectGson(ProductDetailsActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConfHelper(ProductDetailsActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectSharedPreferences(ProductDetailsActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
