/*
 * Tells the ServiceClient base how to bind to the client telemetry service. The descriptor and
 * start-action strings identify the remote interface. The stored options supply the extra
 * arguments for each service request. createServiceInterface turns the binder it receives into the
 * TelemetryServiceProxy that TelemetryCall later casts and calls. Dynamic lookup is enabled, and
 * zaf.zab is returned as the feature list.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.internal.base.zaf;

import features.Feature;

import internal.ClientSettings;
import internal.ServiceClient;
import internal.TelemetryLoggingOptions;

import remote.ConnectionCallbacks;
import remote.OnConnectionFailedListener;

public final class TelemetryServiceImpl extends ServiceClient {
    private final TelemetryLoggingOptions bundleProvider;

    public TelemetryServiceImpl(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions bundleProvider, ConnectionCallbacks callbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, callbacks, connectionFailedListener);
        this.bundleProvider = bundleProvider;
    }

    @Override
    protected final Bundle getServiceRequestExtraArgs() {
        return bundleProvider.toBundle();
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean usesDynamicLookup() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy serviceProxy;
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            serviceProxy = null;
        } else {
            // When the binder already implements the interface in this process, that local object
            // is reused; otherwise the binder is wrapped in a new proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                serviceProxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                serviceProxy = new TelemetryServiceProxy(iBinder);
            }
        }
        return serviceProxy;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zaf.zab;
    }
}
