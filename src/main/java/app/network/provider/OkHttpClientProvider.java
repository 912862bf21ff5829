/*
 * Produces an OkHttpClient from the network module using a PrefsStore; a null result throws
 * NullPointerException.
 */
package app.network.provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import ru.renrador.calmetia.di.network.NetworkModule;

import app.calmetia.util.PrefsStore;

public abstract class OkHttpClientProvider implements Factory {
    /**
     * Needs no cast: the module result is already typed OkHttpClient.
     */
    public static OkHttpClient createOkHttpClient(NetworkModule module, PrefsStore prefsStore) {
        // prefsStore goes straight to the module.
        return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(prefsStore));
    }
}
