/*
 * Fills the confHelper field of an EmailIntentBuilder that already exists. injectMembers takes one
 * ConfHelper from the provider and hands it to the static injectConfHelper, which writes the field
 * directly.
 */
package co.tallato.helpers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailIntentBuilder_MembersInjector implements MembersInjector<EmailIntentBuilder> {
  private final Provider<ConfHelper> confHelperProvider;

  public EmailIntentBuilder_MembersInjector(Provider<ConfHelper> confHelperProvider) {  
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<EmailIntentBuilder> create(Provider<ConfHelper> confHelperProvider) {  
      return new EmailIntentBuilder_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(EmailIntentBuilder instance) {  
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(EmailIntentBuilder instance, ConfHelper confHelper) {  
    // A direct field write from another class, which works only while that field stays non-private
    // in this package.
    instance.confHelper = confHelper;
  }
}
