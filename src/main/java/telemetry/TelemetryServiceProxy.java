/*
 * Acts as the client-side proxy for the telemetry binder interface. Its one operation writes a
 * TelemetryData into a Parcel obtained from zaa() and hands it to zad with code 1.
 */
package telemetry;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

import internal.TelemetryData;

public final class TelemetryServiceProxy extends zaa {
    TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void sendData(TelemetryData request) {
        try {
            Parcel obtain = zaa();
            zac.zad(obtain, request);
            zad(1, obtain);
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw only satisfies the compiler, and the original
            // Throwable, checked or not, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
