/*
 * Callback that passes on a network call's name, status, error, body and headers.
 */
package app.analytics;

import java.util.Map;

/**
 * Receives the outcome of a network call.
 */
public interface NetworkCallback {
    void onNetworkResult(String name, int status, Throwable error, byte[] body, Map headers);
}
