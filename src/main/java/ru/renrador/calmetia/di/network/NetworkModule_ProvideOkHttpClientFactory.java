/*
 * Dagger factory that builds the OkHttpClient from a PreferenceManager through the module's
 * provideOkHttpClient. get resolves the PreferenceManager on each call and delegates to the static
 * method, which throws a NullPointerException if the module returns null. In this document the
 * client is consumed by the Retrofit factory.
 */
package ru.renrador.calmetia.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.renrador.calmetia.util.PreferenceManager;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The PreferenceManager is resolved lazily, on each get.
    return provideOkHttpClient(module, preferenceManagerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, preferenceManagerProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      PreferenceManager preferenceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(preferenceManager));
  }
}
