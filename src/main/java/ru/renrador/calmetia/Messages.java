package ru.renrador.calmetia;

/** Message resources used by the app.tasks.details presenters. */
public final class Messages {
    public static final int requestFailed = R.string.network_error;
}
