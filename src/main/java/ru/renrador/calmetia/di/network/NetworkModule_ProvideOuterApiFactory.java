/*
 * Dagger factory that obtains OuterApi from the module's no-argument provideOuterApi. Unlike the
 * MetaApi and TaskApi factories here, it takes no Retrofit provider. A null result from the module
 * throws a NullPointerException.
 */
package ru.renrador.calmetia.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.renrador.calmetia.network.OuterApi;

public final class NetworkModule_ProvideOuterApiFactory implements Factory<OuterApi> {
  private final NetworkModule module;

  public NetworkModule_ProvideOuterApiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OuterApi get() {
    return provideOuterApi(module);
  }

  public static NetworkModule_ProvideOuterApiFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOuterApiFactory(module);
  }

  public static OuterApi provideOuterApi(NetworkModule instance) {
    // Callable directly with a module, without a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideOuterApi());
  }
}
