/*
 * Dagger factory that builds the PreferenceManager from the Context supplied by its provider,
 * through the module's providePreferenceManager. get resolves the Context on each call and
 * delegates to the static method. The static method throws a NullPointerException if the module
 * returns null. Elsewhere in the document the same type feeds both the OkHttpClient and Retrofit
 * factories.
 */
package ru.renrador.calmetia.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renrador.calmetia.util.PreferenceManager;

public final class AppModule_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvidePreferenceManagerFactory(AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PreferenceManager get() {
    // The Context is taken from the provider on every get, not stored at construction.
    return providePreferenceManager(module, appContextProvider.get());
  }

  public static AppModule_ProvidePreferenceManagerFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidePreferenceManagerFactory(module, appContextProvider);
  }

  public static PreferenceManager providePreferenceManager(AppModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceManager(appContext));
  }
}
