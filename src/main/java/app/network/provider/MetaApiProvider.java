/*
 * Obtains a MetaApi from the network module, handing it the caller's Retrofit and rejecting a null
 * result.
 */
package app.network.provider;

import api.MetaApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import ru.renrador.calmetia.di.network.NetworkModule;

public abstract class MetaApiProvider implements Factory {
    /**
     * Static; no instance of this abstract class is needed.
     */
    public static MetaApi createMetaApi(NetworkModule module, Retrofit retrofit) {
        // Throws ClassCastException if Preconditions.checkNotNullFromProvides returns anything but a MetaApi.
        return (MetaApi) Preconditions.checkNotNullFromProvides(module.provideMetaApi(retrofit));
    }
}
