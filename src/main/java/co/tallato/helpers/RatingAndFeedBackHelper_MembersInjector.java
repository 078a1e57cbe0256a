/*
 * Fills the confHelper field of a RatingAndFeedBackHelper that already exists. injectMembers
 * fetches one ConfHelper from the provider on every call and passes it to the static
 * injectConfHelper, which assigns the field directly.
 */
package co.tallato.helpers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingAndFeedBackHelper_MembersInjector
    implements MembersInjector<RatingAndFeedBackHelper> {
  private final Provider<ConfHelper> confHelperProvider;

  public RatingAndFeedBackHelper_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<RatingAndFeedBackHelper> create(
      Provider<ConfHelper> confHelperProvider) {
    return new RatingAndFeedBackHelper_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(RatingAndFeedBackHelper instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(
      RatingAndFeedBackHelper instance, ConfHelper confHelper) {
    // Writing the field from outside the class requires it to stay non-private within this
    // package.
    instance.confHelper = confHelper;
  }
}
