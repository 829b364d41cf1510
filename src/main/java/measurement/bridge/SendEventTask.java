/*
 * Task that hands an origin, event name and Bundle to the host's
 * MeasurementService.setEventParameters when run.
 */
package measurement.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class SendEventTask extends MeasurementTask {
    public final ServiceHost host;
    public final String origin;
    public final String name;
    public final Bundle params;

    public SendEventTask(ServiceHost host, String eventOrigin, String eventName, Bundle params) {
        super(host, true);
        this.host = host;
        this.origin = eventOrigin;
        this.name = eventName;
        this.params = params;
    }

    @Override
    public final void run() throws RemoteException {
        MeasurementService measurementService = host.measurementService;
        // The service is looked up only at run time; if the host has none yet,
        // NullPointerException "null reference" is thrown.
        Objects.requireNonNull(measurementService, "null reference");
        measurementService.setEventParameters(origin, name, params);
    }
}
