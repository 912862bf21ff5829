package app.network.provider;

import api.AuthApi;

import g5.b_2;

import h5.a_2;

import retrofit2.Retrofit;

import ru.renrador.calmetia.di.network.NetworkModule;

/**
 * Abstract, so callers use only the static factory; the cast expects AuthApi.
 */
public abstract class AuthApiProvider implements a_2 {
    public static AuthApi createAuthApi(NetworkModule module, Retrofit retrofit) {
        return (AuthApi) b_2.c(module.provideAuthApi(retrofit));
    }
}
