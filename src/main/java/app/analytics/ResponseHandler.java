/*
 * Turns a network result into a log line on the core's verbose channel or warning channel.
 */
package app.analytics;

import java.util.Map;

/**
 * Logs how a network call ended: a 2xx status without error succeeded, anything else failed.
 */
public final class ResponseHandler extends CoreComponent {
    public ResponseHandler(MeasurementCore core) {
        super(core);
    }

    public void handleResponse(String name, int status, Throwable error, byte[] body, Map headers) {
        // Example: status 204 with no error logs a success; 304, or 200 with an error, logs a
        // warning. A null body counts as 0 bytes.
        if (error == null && status >= 200 && status < 300) {
            getLogger().verbose.logPair(name, body == null ? 0 : body.length, "Network call succeeded, name, bytes");
        } else {
            getLogger().warning.logTriple("Network call failed, name, status, error", name, status, error);
        }
    }
}
