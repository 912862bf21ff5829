/*
 * Dagger factory that builds Retrofit from an OkHttpClient and a PreferenceManager through the
 * module's provideRetrofit. Its output feeds the MetaApi and TaskApi factories, so each of their
 * gets runs this chain: the client first, then the preferences, then Retrofit. The static method
 * throws a NullPointerException if the module returns null.
 */
package ru.renrador.calmetia.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.renrador.calmetia.util.PreferenceManager;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider, which itself pulls a
    // PreferenceManager, runs before preferenceManagerProvider here.
    return provideRetrofit(module, clientProvider.get(), preferenceManagerProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, clientProvider, preferenceManagerProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient client,
      PreferenceManager preferenceManager) {
    // Rejects a null Retrofit from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, preferenceManager));
  }
}
