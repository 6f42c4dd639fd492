/*
 * Implements HttpConnection in memory only: the request method and properties are kept in fields,
 * and everything written through either output stream collects in one shared buffer.
 * getResponseCode reports HTTP_UNAVAILABLE no matter what was set or written, and HttpLoaderTest
 * expects an sms URL to end as canvas error 13. Nothing is sent or received, so close does nothing
 * and both input-stream getters return null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.microedition.io.HttpConnection;

/**
 * Stand-in for the phone's SMS service, which needs a device and a paid service that this host
 * lacks. It takes the request HttpLoader sends as a text message and refuses every message with
 * HTTP_UNAVAILABLE. Members HttpLoader does not call return their plainest value.
 */
public final class XConnection implements HttpConnection {
    /**
     * Starts as the interface's GET constant until setRequestMethod replaces it.
     */
    public String method = GET;
    public Hashtable properties = new Hashtable();
    public ByteArrayOutputStream body = new ByteArrayOutputStream();

    public XConnection() {
    }

    public final void setRequestMethod(String method) {
        this.method = method;
    }

    public final String getRequestMethod() {
        return this.method;
    }

    public final void setRequestProperty(String key, String value) {
        // A repeated key overwrites the earlier value, and Hashtable rejects a null key or value
        // with NullPointerException.
        this.properties.put(key, value);
    }

    public final String getRequestProperty(String key) {
        return (String)this.properties.get(key);
    }

    public final OutputStream openOutputStream() {
        return this.body;
    }

    public final DataOutputStream openDataOutputStream() {
        // Each call wraps the same buffer anew, so bytes written through different calls end up in
        // one body, in write order.
        return new DataOutputStream(this.body);
    }

    public final int getResponseCode() {
        return HTTP_UNAVAILABLE;
    }

    public final InputStream openInputStream() {
        return null;
    }

    public final DataInputStream openDataInputStream() {
        return null;
    }

    public final String getURL() {
        return null;
    }

    public final String getProtocol() {
        return null;
    }

    public final String getHost() {
        return null;
    }

    public final String getFile() {
        return null;
    }

    public final String getRef() {
        return null;
    }

    public final String getQuery() {
        return null;
    }

    public final int getPort() {
        return 0;
    }

    public final String getResponseMessage() {
        return null;
    }

    public final long getExpiration() {
        return 0;
    }

    public final long getDate() {
        return 0;
    }

    public final long getLastModified() {
        return 0;
    }

    public final String getHeaderField(String name) {
        return null;
    }

    public final int getHeaderFieldInt(String name, int def) {
        // No headers exist, so the caller's default comes back unchanged.
        return def;
    }

    public final long getHeaderFieldDate(String name, long def) {
        return def;
    }

    public final String getHeaderField(int n) {
        return null;
    }

    public final String getHeaderFieldKey(int n) {
        return null;
    }

    public final String getType() {
        return null;
    }

    public final String getEncoding() {
        return null;
    }

    public final long getLength() {
        // -1 is the HttpConnection value for an unknown length.
        return -1;
    }

    public final void close() {
    }
}
