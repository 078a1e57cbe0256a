/*
 * Adapts UiModule.providesAnimation to a Factory of AnimationHelper. There is no provider field
 * because that binding takes no inputs.
 */
package co.tallato.di.modules;

import co.tallato.helpers.AnimationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvidesAnimationFactory implements Factory<AnimationHelper> {
  private final UiModule module;

  public UiModule_ProvidesAnimationFactory(UiModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request and throws NullPointerException if
   * AnimationHelper.getInstance yields null.
   */
  @Override
  public AnimationHelper get() {
    return Preconditions.checkNotNull(module.providesAnimation(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_ProvidesAnimationFactory create(UiModule module) {
    return new UiModule_ProvidesAnimationFactory(module);
  }

  public static AnimationHelper proxyProvidesAnimation(UiModule instance) {
    return Preconditions.checkNotNull(instance.providesAnimation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
