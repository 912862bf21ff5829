/*
 * Hilt activity-component module that answers requests for ConfiguratorInteractor with
 * ConfiguratorInteractorImpl. The binding is an alias, so Dagger must build the implementation by
 * itself.
 */
package ru.renrador.calmetia.di.tasks.details;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import ru.renrador.calmetia.interactors.tasks.ConfiguratorInteractor;
import ru.renrador.calmetia.interactors.tasks.ConfiguratorInteractorImpl;

@Module
@InstallIn(ActivityComponent.class)
public interface ConfiguratorModule {
    @Binds
    ConfiguratorInteractor provideConfiguratorInteractor(ConfiguratorInteractorImpl impl);
}
