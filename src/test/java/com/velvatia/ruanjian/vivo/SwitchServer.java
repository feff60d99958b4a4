package com.velvatia.ruanjian.vivo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The switch server on loopback for the tests: it answers json at /YOUR_SWITCH_ID/vivo.json, and 404
 * when json is null or another path is asked.
 */
class SwitchServer {

    /**
     * Volatile: set on the test thread, read on the server's handler thread.
     */
    static volatile String json;
    static volatile String lastPath;
    private static HttpServer server;

    static void serve(String settings) throws IOException {
        json = settings;
        // Started once and kept; later calls only swap the body and repoint the client.
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    lastPath = exchange.getRequestURI().getPath();
                    String body = json;
                    if (body == null || !lastPath.equals("/YOUR_SWITCH_ID/vivo.json")) {
                        exchange.sendResponseHeaders(404, -1);
                    } else {
                        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                        // Length in bytes, not characters, as UTF-8 text may take several bytes
                        // per character.
                        exchange.sendResponseHeaders(200, bytes.length);
                        exchange.getResponseBody().write(bytes);
                    }
                    exchange.close();
                }
            });
            server.start();
        }
        thinklandSwitch.server = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Lets the main looper run once the switch's answer is posted to it (a few seconds at most).
     */
    static void awaitAnswer() throws InterruptedException {
        // 250 waits of 20 ms: at most 5 s, ending early once the main looper has work queued.
        for (int i = 0; i < 250 && shadowOf(getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }
}
