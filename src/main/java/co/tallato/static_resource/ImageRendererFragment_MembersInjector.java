/*
 * Sets ImageRendererFragment's confHelper from a provider: injectMembers pulls one value per call
 * and hands it to the static setter, which can also be used alone with a ready ConfHelper.
 */
package co.tallato.static_resource;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageRendererFragment_MembersInjector implements MembersInjector<ImageRendererFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  public ImageRendererFragment_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<ImageRendererFragment> create(
      Provider<ConfHelper> confHelperProvider) {
    return new ImageRendererFragment_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(ImageRendererFragment instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the fragment's field must stay non-private and
   * in this package.
   */
  public static void injectConfHelper(ImageRendererFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
