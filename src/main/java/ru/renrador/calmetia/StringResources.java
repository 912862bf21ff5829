package ru.renrador.calmetia;

/** String resources used by the task.presenter classes. */
public final class StringResources {
    public static final int errorMessage = R.string.network_error;
}
