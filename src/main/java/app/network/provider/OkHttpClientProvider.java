package app.network.provider;

import http.b0_2;

import g5.b_2;

import h5.a_2;

import ru.renrador.calmetia.di.network.NetworkModule;

import app.calmetia.util.PrefsStore;

public abstract class OkHttpClientProvider implements a_2 {
    public static b0_2 createOkHttpClient(NetworkModule module, PrefsStore prefsStore) {
        // prefsStore goes straight to the module; a non-b0_2 result throws ClassCastException.
        return (b0_2) b_2.c(module.provideOkHttpClient(prefsStore));
    }
}
