// Stand-in for the app's API server (api.example), which can't be had here. installsAPI.php records each install;
// AdsAPI.php answers the posted apackage's policy, "All" if it has none. Run: java stubs/server/ApiServer.java PORT [package=policy ...]
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {
    public final List<Map<String, String>> installs = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ApiServer(int port, Map<String, String> policies) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                        pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
            String path = exchange.getRequestURI().getPath();
            System.out.println("ApiServer: " + exchange.getRequestMethod() + " " + path + " " + form);
            String reply = "{\"msg\": \"ok\"}";
            if (path.endsWith("/installsAPI.php")) {
                installs.add(form);
            } else if (path.endsWith("/AdsAPI.php")) {
                reply = "{\"msg\": \"" + policies.getOrDefault(form.get("apackage"), "All") + "\"}";
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> policies = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            policies.put(pair[0], pair[1]);
        }
        new ApiServer(Integer.parseInt(args[0]), policies);
        System.out.println("ApiServer: listening on 127.0.0.1:" + args[0]);
    }
}
