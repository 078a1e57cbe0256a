/*
 * Declares Dagger bindings for UI helpers. The pass-view factory and animation helper carry
 * @Singleton, so a component keeps one of each, while the navigation drawer binding is unscoped.
 */
package co.tallato.di.modules;

import android.app.Application;

import co.tallato.base.NavigationDrawer;
import co.tallato.base.NavigationDrawerImpl;
import co.tallato.helpers.AnimationHelper;
import co.tallato.helpers.NavigationUtils;
import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UiModule {

    /**
     * Unscoped, so getInstance runs on every injection; whether it returns the same object is up
     * to NavigationDrawerImpl.
     */
    @Provides
    NavigationDrawer providesNavigationDrawer(NavigationUtils navigationUtils) {
        return NavigationDrawerImpl.getInstance( navigationUtils);
    }


    /**
     * Built from the Application the graph supplies, never from an Activity.
     */
    @Provides
    @Singleton
    PassViewFactory providePassViewFactory(Application application) {
        return new PassViewFactory(application);
    }

    @Singleton
    @Provides
    AnimationHelper providesAnimation() {
        return AnimationHelper.getInstance();
    }
}
