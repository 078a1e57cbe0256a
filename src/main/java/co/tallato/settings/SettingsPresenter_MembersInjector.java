/*
 * Sets the bmNetwork field of a SettingsPresenter from a Dagger provider. injectMembers fetches
 * one BMNetwork on each call and writes it through the static setter. That setter needs the field
 * to stay package-visible.
 */
package co.tallato.settings;

import co.tallato.sdk.network_impl.BMNetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final  Provider<BMNetwork> bmNetworkProvider;

  public SettingsPresenter_MembersInjector( Provider<BMNetwork> bmNetworkProvider) {
    this.bmNetworkProvider =bmNetworkProvider;
  }

  public static MembersInjector<SettingsPresenter> create( Provider<BMNetwork> bmNetworkProvider) {
    return new SettingsPresenter_MembersInjector(bmNetworkProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    injectBmNetwork(instance, bmNetworkProvider.get());
  }

  public static void injectBmNetwork(SettingsPresenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }
}
