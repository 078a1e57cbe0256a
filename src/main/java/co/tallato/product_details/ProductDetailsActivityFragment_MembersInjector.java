/*
 * Fills the three injected fields of ProductDetailsActivityFragment (the Gson instance, the
 * configuration helper and the shared preferences) from providers handed in at construction.
 * injectMembers takes one value from each provider in that order and passes it to a static setter.
 * The static setters can also be called on their own to set a single field.
 */
package co.tallato.product_details;

import android.content.SharedPreferences;

import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivityFragment_MembersInjector
    implements MembersInjector<ProductDetailsActivityFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProductDetailsActivityFragment_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.confHelperProvider = confHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ProductDetailsActivityFragment> create(
      Provider<Gson> gsonProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProductDetailsActivityFragment_MembersInjector(gsonProvider, confHelperProvider, sharedPreferencesProvider);
  }

  /**
   * Each call asks every provider again, so whether the fragment gets a shared or a new instance
   * depends on how the provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(ProductDetailsActivityFragment instance) {
    injectGson(instance, gsonProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Writes straight into the field, which must therefore be visible within this package; a null
   * argument is stored as it is.
   */
  public static void injectGson(ProductDetailsActivityFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectConfHelper(ProductDetailsActivityFragment instance,
      ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectSharedPreferences(ProductDetailsActivityFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
