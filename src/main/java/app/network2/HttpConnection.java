/*
 * Pairs an HttpURLConnection with its input and output streams. Constructing one logs the
 * connection's content and URL. Closing it disconnects the connection and leaves stream cleanup to
 * subclasses.
 */
package app.network2;

import logging.Logger;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public abstract class HttpConnection implements Closeable {
    public final HttpURLConnection connection;
    public final InputStream input;
    public final OutputStream output;

    public HttpConnection(HttpURLConnection connection, InputStream input, OutputStream output) throws IOException {
        super();
        try {
            // Logging failures are swallowed here, so a connection whose content or URL cannot be
            // read still gets constructed.
            Logger.getInstance().logMessage(connection.getContent().toString());
            Logger.getInstance().logMessage(connection.getURL().toString());
        } catch (Exception ignore) {
        }

        this.connection = connection;
        this.input = input;
        this.output = output;
    }

    @Override
    public void close() throws IOException {
        this.connection.disconnect();
    }
}
