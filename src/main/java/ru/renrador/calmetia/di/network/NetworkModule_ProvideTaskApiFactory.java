/*
 * Dagger factory that turns a Retrofit instance into TaskApi through the module's provideTaskApi.
 * get pulls Retrofit from its provider on each call, which in turn resolves the client and
 * preferences. A null result from the module throws a NullPointerException.
 */
package ru.renrador.calmetia.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renrador.calmetia.network.TaskApi;

public final class NetworkModule_ProvideTaskApiFactory implements Factory<TaskApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTaskApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaskApi get() {
    // Retrofit is obtained at get time, not stored at construction.
    return provideTaskApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTaskApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTaskApiFactory(module, retrofitProvider);
  }

  public static TaskApi provideTaskApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskApi(retrofit));
  }
}
