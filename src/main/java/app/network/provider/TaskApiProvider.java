/*
 * Obtains a TaskApi from the network module, passing the given Retrofit, and throws
 * NullPointerException if the module returns null.
 */
package app.network.provider;

import api.TaskApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import ru.renrador.calmetia.di.network.NetworkModule;

public abstract class TaskApiProvider implements Factory {
    /**
     * Stateless; each call invokes the module's method anew.
     */
    public static TaskApi createTaskApi(NetworkModule module, Retrofit retrofit) {
        // Throws ClassCastException if Preconditions.checkNotNullFromProvides returns anything but a TaskApi.
        return (TaskApi) Preconditions.checkNotNullFromProvides(module.provideTaskApi(retrofit));
    }
}
