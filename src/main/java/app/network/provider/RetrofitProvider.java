package app.network.provider;

import http.b0_2;

import g5.b_2;

import h5.a_2;

import retrofit2.Retrofit;

import ru.renrador.calmetia.di.network.NetworkModule;

import app.calmetia.util.PrefsStore;

public abstract class RetrofitProvider implements a_2 {
    /**
     * Takes the b0_2 type that OkHttpClientProvider returns; yields the Retrofit the API factories
     * take.
     */
    public static Retrofit createRetrofit(NetworkModule module, b0_2 okHttpClient, PrefsStore prefsStore) {
        return (Retrofit) b_2.c(module.provideRetrofit(okHttpClient, prefsStore));
    }
}
