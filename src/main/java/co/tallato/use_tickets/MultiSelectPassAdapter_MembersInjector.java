/*
 * Dagger members injector for MultiSelectPassAdapter. Each injectMembers call takes one
 * PassViewFactory from the provider and assigns it to the adapter's package-visible
 * passViewFactory field.
 */
package co.tallato.use_tickets;

import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelectPassAdapter_MembersInjector implements MembersInjector<MultiSelectPassAdapter> {
  private final Provider<PassViewFactory> passViewFactoryProvider;

  /**
   * The provider is stored as given. get() is called on it only when injectMembers runs.
   */
  public MultiSelectPassAdapter_MembersInjector(Provider<PassViewFactory> passViewFactoryProvider) {  
    this.passViewFactoryProvider = passViewFactoryProvider;
  }

  public static MembersInjector<MultiSelectPassAdapter> create(Provider<PassViewFactory> passViewFactoryProvider) {  
      return new MultiSelectPassAdapter_MembersInjector(passViewFactoryProvider);
  }

  @Override
  public void injectMembers(MultiSelectPassAdapter instance) {  
    injectPassViewFactory(instance, passViewFactoryProvider.get());
  }

  public static void injectPassViewFactory(MultiSelectPassAdapter instance, PassViewFactory passViewFactory) {  
    instance.passViewFactory = passViewFactory;
  }
}
