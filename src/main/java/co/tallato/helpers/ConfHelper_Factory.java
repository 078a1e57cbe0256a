/*
 * Builds ConfHelper objects for Dagger. Each get() pulls a Context and an AssetParser from the
 * stored providers and passes them to a new ConfHelper, while create() only wraps the two
 * providers.
 */
package co.tallato.helpers;

import android.content.Context;

import co.tallato.AssetParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfHelper_Factory implements Factory<ConfHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AssetParser> assetParserProvider;

  public ConfHelper_Factory(
      Provider<Context> contextProvider, Provider<AssetParser> assetParserProvider) {
    this.contextProvider = contextProvider;
    this.assetParserProvider = assetParserProvider;
  }

  @Override
  public ConfHelper get() {
    // The providers are read at call time, not in the constructor, so every call fetches its
    // dependencies again and returns a distinct ConfHelper.
    return new ConfHelper(contextProvider.get(), assetParserProvider.get());
  }

  public static ConfHelper_Factory create(
      Provider<Context> contextProvider, Provider<AssetParser> assetParserProvider) {
    return new ConfHelper_Factory(contextProvider, assetParserProvider);
  }
}
