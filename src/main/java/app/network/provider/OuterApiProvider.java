package app.network.provider;

import api.UploadApi;

import g5.b_2;

import h5.a_2;

import ru.renrador.calmetia.di.network.NetworkModule;

public abstract class OuterApiProvider implements a_2 {
    /**
     * Unlike the other API factories, this one takes no Retrofit argument.
     */
    public static UploadApi createOuterApi(NetworkModule module) {
        return (UploadApi) b_2.c(module.provideOuterApi());
    }
}
