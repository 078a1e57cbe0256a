/*
 * Sets the ConfHelper field of a SingleItemViewHolder with Dagger. create and the constructor keep
 * the provider. injectMembers asks it for a value and hands that value to the static
 * injectConfHelper, which can also be called directly with a given helper.
 */
package co.tallato.use_tickets.viewholder;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleItemViewHolder_MembersInjector implements MembersInjector<SingleItemViewHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public SingleItemViewHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<SingleItemViewHolder> create(
      Provider<ConfHelper> confHelperProvider) {
    return new SingleItemViewHolder_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(SingleItemViewHolder instance) {
    // A new get() is made for each holder injected, so whether holders share one helper depends on
    // how the provider is scoped.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(SingleItemViewHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
