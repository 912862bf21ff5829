/*
 * Offers a log method for TelemetryData on top of ApiClient. The static API joins the service
 * builder and the client key under the name ClientTelemetry.API, and every instance is built with
 * it and default settings. log wraps the data in a TelemetryCall, passes that call together with
 * zaf.zaa and false to the builder obtained from d_2.a(), and submits the built result, returning
 * the Task that submit produces.
 */
package telemetry;

import android.content.Context;

import client.Api;
import client.ApiClient;

import com.google.android.gms.internal.base.zaf;

import internal.TelemetryData;
import internal.TelemetryLoggingClient;
import internal.TelemetryLoggingOptions;

import tasks.Task;

public final class TelemetryClient extends ApiClient implements TelemetryLoggingClient {
    private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    public static final int DEFAULT_FLAGS = 0;
    private static final Api.ClientBuilder CLIENT_BUILDER = new TelemetryClientBuilder();
    private static final Api API = new Api("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

    public TelemetryClient(Context context, TelemetryLoggingOptions options) {
        super(context, API, options, ApiClient.Settings.DEFAULT);
    }

    @Override
    public final Task log(TelemetryData request) {
        TelemetryCall method = new TelemetryCall(request);
        com.google.android.gms.common.api.internal.d_2.a_2 builder;
        builder = com.google.android.gms.common.api.internal.d_2.a();
        builder.d(zaf.zaa);
        builder.c(false);
        builder.b(method);
        return submit(builder.a());
    }
}
