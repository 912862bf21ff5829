/*
 * Dagger factory that turns a Retrofit instance into MetaApi through the module's provideMetaApi.
 * get pulls Retrofit from its provider on each call, so the Retrofit factory's own dependencies
 * resolve first. A null result from the module throws a NullPointerException.
 */
package ru.renrador.calmetia.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renrador.calmetia.network.MetaApi;

public final class NetworkModule_ProvideMetaApiFactory implements Factory<MetaApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMetaApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MetaApi get() {
    // Retrofit is fetched here, at get time, not at construction.
    return provideMetaApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMetaApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMetaApiFactory(module, retrofitProvider);
  }

  public static MetaApi provideMetaApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetaApi(retrofit));
  }
}
