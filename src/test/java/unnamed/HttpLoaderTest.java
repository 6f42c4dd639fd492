/*
 * Runs HttpLoader against a local HttpServer on a free loopback port. The root context echoes the
 * request body, headers and URI into fields and replies with fixed UTF-8 text, /missing answers
 * 404, and /slow streams ten 100-byte chunks 150 ms apart. The request finishes off the test
 * thread, so each test polls loader.status or loader.data through waitUntil before it asserts.
 * stop resets HttpLoader's static mode and gateway so a test that changes them does not affect the
 * next one.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class HttpLoaderTest {
    private static final int CHUNKS = 10;
    private static final int CHUNK = 100;

    private HttpServer server;
    private String base;
    /**
     * Volatile because the handler writes these on a server pool thread and the test thread reads
     * them after waitUntil.
     */
    private volatile byte[] received;
    private volatile Headers headers;
    private volatile String uri;

    @Before
    public void serve() throws IOException {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the slow handler sleep without holding up other exchanges.
        this.server.setExecutor(Executors.newCachedThreadPool());
        // HttpServer matches the longest context prefix, so /missing and /slow take their own
        // paths over this root context.
        this.server.createContext("/", this::echo);
        this.server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        this.server.createContext("/slow", this::slow);
        this.server.start();
        this.base = "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        this.server.stop(0);
        HttpLoader.mode = 0;
        HttpLoader.gateway = "http://10.0.0.172:80/";
    }

    private void echo(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        // Reads to end of stream so the whole request body is captured before the reply.
        for (int b; (b = in.read()) >= 0;) {
            body.write(b);
        }
        this.received = body.toByteArray();
        this.headers = exchange.getRequestHeaders();
        this.uri = exchange.getRequestURI().toString();
        byte[] reply = "收到".getBytes("UTF-8");
        // Sends the byte length, not the character count: the two characters take six UTF-8 bytes.
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private void slow(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().close();
        // Length 0 selects chunked transfer, so the reply arrives over about 1.5 s (10 × 150 ms)
        // with no length known in advance.
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        try {
            for (int i = 0; i < CHUNKS; i++) {
                out.write(new byte[CHUNK]);
                out.flush();
                Thread.sleep(150);
            }
        }
        catch (IOException | InterruptedException e) {
            // The loader stopped reading.
        }
        exchange.close();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // A 10 s deadline, after which the assert fails the test with "timed out" instead of
        // letting it hang.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    private static HttpLoader post(String url, String text) throws InterruptedException {
        HttpLoader loader = new HttpLoader(GameHost.canvas());
        loader.requestWithText("POST", url, text);
        // Status 0 is what these tests treat as finished, whether the request succeeded or failed.
        waitUntil(() -> loader.status == 0);
        return loader;
    }

    private HttpLoader readSlowReply() throws InterruptedException {
        HttpLoader loader = new HttpLoader(GameHost.canvas());
        loader.requestWithText("POST", this.base + "slow", "a=1");
        // Returns once the first chunk is read, while most of the reply is still being streamed.
        waitUntil(() -> loader.data != null && loader.data.length > 0);
        return loader;
    }

    @Test
    public void postTextSendsUtf8FormAndReadsTheReply() throws Exception {
        HttpLoader loader = post(this.base + "text", "name=曹操&city=许昌");
        assertEquals("name=曹操&city=许昌", new String(this.received, "UTF-8"));
        assertEquals("application/x-www-form-urlencoded", this.headers.getFirst("Content-Type"));
        assertEquals("收到", loader.getText());
    }

    @Test
    public void getReadsTheReply() throws Exception {
        HttpLoader loader = new HttpLoader(GameHost.canvas());
        loader.requestWithText("GET", this.base + "get", null);
        waitUntil(() -> loader.status == 0);
        assertEquals("收到", loader.getText());
    }

    @Test
    public void postBytesSendsTheBytes() throws Exception {
        byte[] bytes = {0, 1, 2, (byte) 0xFF};
        HttpLoader loader = new HttpLoader(GameHost.canvas());
        loader.requestWithBytes("POSTBYTES", this.base + "bytes", bytes, bytes.length);
        waitUntil(() -> loader.status == 0);
        assertArrayEquals(bytes, this.received);
    }

    @Test
    public void gatewayModeSendsThePathToTheGatewayWithTheHost() throws Exception {
        HttpLoader.mode = 1;
        HttpLoader.gateway = this.base;
        // In mode 1 the request goes to the gateway. The server sees only the path and query, and
        // the original host travels in X-Online-Host.
        post("http://some.host/path?q=1", "a=1");
        assertEquals("/path?q=1", this.uri);
        assertEquals("some.host", this.headers.getFirst("X-Online-Host"));
    }

    @Test
    public void failuresShowTheirErrorCodeOnTheCanvas() throws Exception {
        GameCanvas canvas = GameHost.canvas();
        // A 404 and the sms URL both give 13, a non-200 status. showScreen clears the error
        // between cases so each assert sees only its own code.
        post(this.base + "missing", "a=1");
        assertEquals(13, canvas.error);
        canvas.showScreen((byte) 0);
        post("sms://5550100", "a=1");
        assertEquals(13, canvas.error);
        canvas.showScreen((byte) 0);
        // Binding port 0 and then closing it leaves a port number with nothing listening, so the
        // connection fails while opening and gives 10.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        post("http://127.0.0.1:" + socket.getLocalPort() + "/", "a=1");
        assertEquals(10, canvas.error);
        canvas.showScreen((byte) 0);
    }

    @Test
    public void abortAndPauseStopAndHoldTheRead() throws Exception {
        HttpLoader aborted = readSlowReply();
        HttpLoader.abort();
        waitUntil(() -> aborted.status == 0);
        // Fewer than CHUNKS × CHUNK = 1000 bytes shows the read stopped before the server
        // finished.
        assertTrue(aborted.data.length < CHUNKS * CHUNK);

        HttpLoader paused = readSlowReply();
        // The static command drives the loader: 2 holds the read and shows as status 2, and -1
        // lets it go on, through status 1 and back to 0.
        HttpLoader.command = 2;
        waitUntil(() -> paused.status == 2);
        HttpLoader.command = -1;
        waitUntil(() -> paused.status == 1);
        waitUntil(() -> paused.status == 0);
        // Holding loses nothing: all 1000 bytes arrive once reading resumes.
        assertEquals(CHUNKS * CHUNK, paused.data.length);
    }
}
