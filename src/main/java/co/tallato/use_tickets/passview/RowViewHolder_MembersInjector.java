/*
 * Injects the ConfHelper dependency into a RowViewHolder's public confHelper field, taking the
 * value from a Provider each time injectMembers runs. The static injectConfHelper does the same
 * assignment with a value supplied directly.
 */
package co.tallato.use_tickets.passview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RowViewHolder_MembersInjector implements MembersInjector<RowViewHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public RowViewHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<RowViewHolder> create(Provider<ConfHelper> confHelperProvider) {
    return new RowViewHolder_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(RowViewHolder instance) {
    // get() is called on every injection, not once per injector.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(RowViewHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
