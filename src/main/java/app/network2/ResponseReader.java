/*
 * Finishes an HTTP exchange when it is closed. A status of 300 or above becomes an HTTP
 * ShieldException; otherwise the body is read through the ApiClient and handed to the
 * ShieldRequest's onResponse. Either way, the connection is then disconnected and the input stream
 * closed.
 */
package app.network2;

import com.shield.android.ShieldException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import logging.Logger;

public final class ResponseReader extends HttpConnection {
    public final ApiClient transport;
    public final ShieldRequest request;

    @Override
    public final void close() throws IOException {
        try {
            int responseCode = this.connection.getResponseCode();
            // Redirects count as failures too: a 302, for example, throws here before any body is
            // read.
            if (responseCode >= 300) {
                Logger.getInstance().logError("shield error: " + this.transport.requestUrl(this.request));
                throw ShieldException.httpError(this.transport.requestUrl(this.request), responseCode, this.connection.getResponseMessage(), "Something went wrong. HTTP CODE:" + responseCode);
            }
            try {
                String responseBody = this.transport.readStream(this.connection.getInputStream());
                this.request.onResponse(responseBody);
            } catch (IOException e) {
                throw ShieldException.ioError(e);
            } catch (Exception e) {
                throw ShieldException.unexpectedError(e);
            }
        } finally {
            super.close();
            this.input.close();
        }
    }

    public ResponseReader(ApiClient transport, HttpURLConnection connection, InputStream input, ShieldRequest request) throws IOException {
        super(connection, input, null);
        this.transport = transport;
        this.request = request;
    }
}
