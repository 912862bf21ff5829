package app.network.provider;

import api.TaskApi;

import g5.b_2;

import h5.a_2;

import retrofit2.Retrofit;

import ru.renrador.calmetia.di.network.NetworkModule;

public abstract class TaskApiProvider implements a_2 {
    public static TaskApi createTaskApi(NetworkModule module, Retrofit retrofit) {
        // Throws ClassCastException if b_2.c returns anything but a TaskApi.
        return (TaskApi) b_2.c(module.provideTaskApi(retrofit));
    }
}
