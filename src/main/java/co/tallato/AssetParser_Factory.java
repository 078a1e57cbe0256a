/*
 * Supplies AssetParser to Dagger: each get() builds a new AssetParser from whatever Context the
 * provider returns at that moment, and create is a static shortcut for the constructor.
 */
package co.tallato;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetParser_Factory implements Factory<AssetParser> {
  private final Provider<Context> contextProvider;

  public AssetParser_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetParser get() {  
    return new AssetParser(contextProvider.get());
  }

  public static AssetParser_Factory create(Provider<Context> contextProvider) {  
    return new AssetParser_Factory(contextProvider);
  }
}
