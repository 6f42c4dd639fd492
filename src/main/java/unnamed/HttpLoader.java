/*
 * Performs an HTTP request on its own thread and collects the whole response body into a byte
 * array. A request method stores the URL, method and body, sets status to 1 and starts run, which
 * connects directly or through the gateway, sends any body, checks for a 200 reply, reads the body
 * and closes the connection before setting status back to 0. Callers poll status and then use data
 * or getText. The static command flag is shared by every loader and lets other code pause or abort
 * a read, and each failure is passed to the canvas as an error code.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class HttpLoader implements Runnable {
    public GameCanvas canvas;
    public OutputStream output;
    public InputStream input;
    public HttpConnection connection;
    // 1 = route requests through the WAP gateway proxy
    public static byte mode = 0;
    // The WAP gateway that mode 1 sends every request through
    public static String gateway = "http://10.0.0.172:80/";
    public String url;
    public String encoding;
    public String method;
    /**
     * Holds the body length for POSTBYTES on the way out; after a reply it is replaced by the
     * reported content length, which is -1 when the server sends none.
     */
    public int length;
    public int bufferSize;
    /**
     * Response body collected so far; it starts empty for each read and holds only part of the
     * body if the read was aborted.
     */
    public byte[] data;
    /**
     * 0 when idle or finished (including after errors and aborts), 1 while a request runs, and 2
     * while a read is held by a pause command.
     */
    public byte status;
    // 0 = abort, 2 = pause
    public static byte command;
    private String body = null;
    private byte[] bodyBytes = null;

    public HttpLoader(GameCanvas canvas) {
        this.encoding = "utf-8";
        this.bufferSize = 5 * 1024;
        this.status = 0;
        // Resetting the static flag here clears a pause or abort left over from earlier use,
        // because every instance shares it.
        command = -1;
        this.canvas = canvas;
    }

    public final void requestWithText(String method, String url, String body) {
        this.url = url;
        this.method = method.toUpperCase();
        this.body = body;
        command = -1;
        // Status is set before the thread starts, so a caller polling right after this call
        // already sees the request as running.
        this.status = 1;
        new Thread(this).start();
    }

    public final void requestWithBytes(String method, String url, byte[] body, int length) {
        this.url = url;
        this.method = method.toUpperCase();
        this.bodyBytes = body;
        command = -1;
        this.status = 1;
        this.length = length;
        new Thread(this).start();
    }

    public final static void abort() {
        // Only sets the shared flag; the reading thread notices it after its current read returns,
        // so a blocked read is not interrupted.
        command = 0;
    }

    public final static void logException(Exception e) {
        e.toString();
    }

    public final void run() {
        try {
            if (mode == 1) {
                String url = new StringBuffer(gateway).append(getPath(this.url)).toString();
                if (url.startsWith("sms")) {
                    this.connection = new XConnection();
                }
                else {
                    this.connection = (HttpConnection)Connector.open(url);
                }
                this.connection.setRequestProperty("X-Online-Host", getHost(this.url));
                this.connection.setRequestProperty("Accept", "*/*");
                this.connection.setRequestProperty("User-Agent", "Profile/MIDP-2.0 Configuration/CLDC-1.0");
            }
            else {
                String url = this.url;
                if (url.startsWith("sms")) {
                    this.connection = new XConnection();
                }
                else {
                    this.connection = (HttpConnection)Connector.open(url);
                }
            }
            // POST and POSTBYTES open the output stream that is closed right after; other methods,
            // such as GET, send no body.
            if ("POST".equals(this.method)) {
                this.connection.setRequestMethod(HttpConnection.POST);
                this.connection.setRequestProperty("User-Agent", "Mozilla/4.0");
                this.connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                byte[] bytes = this.body.getBytes(this.encoding);
                this.connection.setRequestProperty("Content-Length", Integer.toString(bytes.length));

                output = this.connection.openOutputStream();
                output.write(bytes);
            }
            else if ("POSTBYTES".equals(method)) {
                this.connection.setRequestMethod(HttpConnection.POST);
                this.connection.setRequestProperty("User-Agent", "Mozilla/4.0");
                this.connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                this.connection.setRequestProperty("Content-Length", Integer.toString(this.length));

                output = this.connection.openOutputStream();
                output.write(this.bodyBytes);
            }
            // Closed before the response code is read, then cleared so that closeConnection will
            // not try to close it a second time.
            if (output != null)
                output.close();
            output = null;

            // Any reply other than 200 is reported as error 13, and no body is read.
            if (this.connection.getResponseCode() != HttpConnection.HTTP_OK) {
                closeConnection();
                reportError((byte)13);
                return;
            }
        }
        catch (Exception e) {
            closeConnection();
            // Failures while connecting or sending report error 10, including, in mode 1, a URL
            // with no slash after the host.
            reportError((byte)10);
            logException(e);
            return;
        }

        try {
            input = this.connection.openInputStream();
            this.connection.getType();

            this.length = (int)this.connection.getLength();

            // An abort during the read returns early with partial data, and the stream and
            // connection are still closed below, just as on success.
            readResponse(input);
            input.close();
            input = null;
        }
        catch (Exception e) {
            closeConnection();
            reportError((byte)11);
            return;
        }

        try {
            if (this.connection != null)
                this.connection.close();
        }
        catch (Exception e) {
            reportError((byte)12);
            return;
        }

        // Reached only when every step succeeded or the read was aborted; the error paths set
        // status to 0 inside reportError instead.
        this.status = 0;
    }

    public final String getText() {
        try {
            return new String(this.data, this.encoding);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Grows data by one copy per chunk, so a 5120-byte array plus a 300-byte read becomes a new
     * 5420-byte array; the loop ends when read returns 0 or -1.
     */
    private final void readResponse(InputStream input) throws IOException {
        byte[] buffer = new byte[this.bufferSize];
        this.data = new byte[0];
        int bytesRead = 0;
        while ((bytesRead = input.read(buffer)) > 0) {
            // While command is 2 the thread sleeps in 100 ms steps; on release, status returns to
            // 1 unless the release was an abort, which the next check handles.
            if (command == 2) {
                this.status = 2;
                while (command == 2) {
                    try {
                        Thread.sleep(100L);
                    }
                    catch (Exception e) {
                    }
                }
                if (command != 0) {
                    this.status = 1;
                }
            }
            if (command == 0) {
                this.status = 0;
                return;
            }
            byte[] temp = new byte[this.data.length + bytesRead];
            System.arraycopy(this.data, 0, temp, 0, this.data.length);
            System.arraycopy(buffer, 0, temp, this.data.length, bytesRead);
            this.data = temp;
        }
    }

    private final static String getPath(String url) {
        return url.substring(url.indexOf("/", 8) + 1);
    }

    private final static String getHost(String url) {
        return url.substring(7, url.indexOf("/", 8));
    }

    // Closes what a failed request left open; a failure to close one part is not reported again
    // and does not keep the others open.
    private final void closeConnection() {
        try {
            if (this.output != null)
                this.output.close();
        }
        catch (Exception e) {
        }
        try {
            if (this.input != null)
                this.input.close();
        }
        catch (Exception e) {
        }
        try {
            if (this.connection != null)
                this.connection.close();
        }
        catch (Exception e) {
        }
    }

    private final void reportError(byte errorType) {
        // Setting the shared flag to 0 also stops any other loader that is reading at this moment.
        HttpLoader.abort();
        this.canvas.showError(errorType);
        this.status = 0;
    }
}
