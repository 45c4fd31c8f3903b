package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad server, which can't be had here. It takes the ad reports on this machine,
 * keeps and prints each, and answers with how many reports it now holds for that ad.
 * Start: java stubs/server/adserver/AdServer.java [port]
 */
public class AdServer {
    private static final String[] PATHS = {"/single/v1/clickAd", "/single/v1/readtry", "/single/v1/read"};

    /** Each report's form fields, with its path under "path". */
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> counts = new HashMap<>();
    private final HttpServer server;

    public AdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String path : PATHS) {
            server.createContext(path, this::handle);
        }
        server.start();
    }

    /** The address to point the channel's reports at. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> report = new LinkedHashMap<>();
        report.put("path", exchange.getRequestURI().getPath());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                report.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        int count;
        synchronized (counts) {
            count = counts.merge(report.get("path") + " " + report.get("adNetworkPlatformId") + " " + report.get("adNetworkRitId"), 1, Integer::sum);
        }
        reports.add(report);
        System.out.println("report " + report + ": " + count + " for this ad");
        byte[] answer = ("{\"code\":0,\"count\":" + count + "}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        AdServer server = new AdServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ad server stand-in at " + server.address());
    }
}
