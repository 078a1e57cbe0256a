/*
 * Dagger injector for the button holder: each injectMembers call pulls an AnalyticsPlatformAdapter
 * from its provider and writes it to the holder's package-visible field.
 */
package co.tallato.formly.adapterdelegates;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonAdapterDelegate_ButtonViewHolder_MembersInjector
    implements MembersInjector<ButtonAdapterDelegate.ButtonViewHolder> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public ButtonAdapterDelegate_ButtonViewHolder_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<ButtonAdapterDelegate.ButtonViewHolder> create(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new ButtonAdapterDelegate_ButtonViewHolder_MembersInjector(analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(ButtonAdapterDelegate.ButtonViewHolder instance) {
    // The provider is asked on every call; whether that yields a new or a shared instance depends
    // on how it is bound.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static, so a caller that already has the adapter can set the field directly.
   */
  public static void injectAnalyticsPlatformAdapter(ButtonAdapterDelegate.ButtonViewHolder instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
