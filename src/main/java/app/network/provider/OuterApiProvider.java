/*
 * Obtains an UploadApi via the module's provideOuterApi, which takes no Retrofit, unlike the other
 * API factories here.
 */
package app.network.provider;

import api.UploadApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import ru.renrador.calmetia.di.network.NetworkModule;

public abstract class OuterApiProvider implements Factory {
    public static UploadApi createOuterApi(NetworkModule module) {
        return (UploadApi) Preconditions.checkNotNullFromProvides(module.provideOuterApi());
    }
}
