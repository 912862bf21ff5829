/*
 * Obtains an AuthApi from the network module, passing the given Retrofit through.
 */
package app.network.provider;

import api.AuthApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import ru.renrador.calmetia.di.network.NetworkModule;

public abstract class AuthApiProvider implements Factory {
    public static AuthApi createAuthApi(NetworkModule module, Retrofit retrofit) {
        // A null from the module throws NullPointerException here.
        return (AuthApi) Preconditions.checkNotNullFromProvides(module.provideAuthApi(retrofit));
    }
}
