/*
 * Carries one TelemetryData to the telemetry service. accept casts its arguments to the service
 * client and the completion source, sends the stored data through the service proxy, and then
 * completes the source with null.
 */
package telemetry;

import internal.BaseServiceClient;
import internal.TelemetryData;

import remote.RemoteCall;

import tasks.TaskCompletionSource;

public final class TelemetryCall implements RemoteCall {
    public final TelemetryData request;

    public TelemetryCall(TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        TelemetryData data = request;
        BaseServiceClient serviceClient = (TelemetryServiceImpl) client;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        int flags = TelemetryClient.DEFAULT_FLAGS;
        TelemetryServiceProxy serviceProxy = (TelemetryServiceProxy) serviceClient.getService();
        serviceProxy.sendData(data);
        // Reached only if sendData returns, so an exception from the send propagates and leaves
        // the source unset.
        source.setResult(null);
    }
}
