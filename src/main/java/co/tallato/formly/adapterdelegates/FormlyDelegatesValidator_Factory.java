/*
 * Dagger factory for FormlyDelegatesValidator. create returns one shared factory, and each get
 * call builds a new validator through the no-argument constructor.
 */
package co.tallato.formly.adapterdelegates;

import dagger.internal.Factory;

public final class FormlyDelegatesValidator_Factory implements Factory<FormlyDelegatesValidator> {
  private static final FormlyDelegatesValidator_Factory INSTANCE = new FormlyDelegatesValidator_Factory();

  @Override
  public FormlyDelegatesValidator get() {
    return new FormlyDelegatesValidator();
  }

  public static FormlyDelegatesValidator_Factory create() {
    return INSTANCE;
  }
}
