package app.network.provider;

import api.MetaApi;

import g5.b_2;

import h5.a_2;

import retrofit2.Retrofit;

import ru.renrador.calmetia.di.network.NetworkModule;

public abstract class MetaApiProvider implements a_2 {
    public static MetaApi createMetaApi(NetworkModule module, Retrofit retrofit) {
        // Throws ClassCastException if b_2.c returns anything but a MetaApi.
        return (MetaApi) b_2.c(module.provideMetaApi(retrofit));
    }
}
