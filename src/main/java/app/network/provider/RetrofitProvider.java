package app.network.provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import ru.renrador.calmetia.di.network.NetworkModule;

import app.calmetia.util.PrefsStore;

public abstract class RetrofitProvider implements Factory {
    /**
     * Takes the OkHttpClient type that OkHttpClientProvider returns; yields the Retrofit the API factories
     * take.
     */
    public static Retrofit createRetrofit(NetworkModule module, OkHttpClient okHttpClient, PrefsStore prefsStore) {
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(okHttpClient, prefsStore));
    }
}
