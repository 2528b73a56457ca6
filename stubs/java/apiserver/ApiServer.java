/*
 * Stand-in for the crowdfunding site's web API, which can't be reached from here. It answers the
 * six GET paths of ProjectService from a data folder that holds one sub-folder per project:
 * project.json, details.json, rewards.json, comments.json and updates.json. The urls list is made
 * from the sub-folders; an unknown project or path is a 404.
 * Runs with the JDK alone: java stubs/java/apiserver/ApiServer.java [data folder] [port]
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiServer {

    private static final Pattern PROJECT_PATH = Pattern.compile(
            "/projekt/([^/]+)/api/json|/api/projects/(projectdatafull|projectrewards|projectcomments|updates)/([^/]+)");

    private final Path dataFolder;

    private ApiServer(Path dataFolder) {
        this.dataFolder = dataFolder;
    }

    /**
     * Starts serving on this machine's loopback address; port 0 takes a free port.
     */
    public static HttpServer start(Path dataFolder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(dataFolder);
        server.createContext("/", exchange -> {
            try {
                api.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/api-data");
        HttpServer server = start(data, args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("API stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/ serving " + data);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/api/projects/urls")) {
            send(exchange, 200, projectUrls());
        } else {
            Matcher matcher = PROJECT_PATH.matcher(path);
            Path file = null;
            if (matcher.matches()) {
                String project = matcher.group(1) != null ? matcher.group(1) : matcher.group(3);
                file = dataFolder.resolve(project).resolve(fileName(matcher.group(2)));
            }
            if (file != null && Files.isRegularFile(file)) {
                send(exchange, 200, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "{\"error\":\"not found\"}");
            }
        }
    }

    private static String fileName(String endpoint) {
        if (endpoint == null) {
            return "project.json";
        }
        switch (endpoint) {
            case "projectdatafull":
                return "details.json";
            case "projectrewards":
                return "rewards.json";
            case "projectcomments":
                return "comments.json";
            default:
                return "updates.json";
        }
    }

    private String projectUrls() throws IOException {
        try (Stream<Path> folders = Files.list(dataFolder)) {
            List<String> urls = folders.filter(Files::isDirectory)
                    .map(folder -> folder.getFileName().toString())
                    .sorted()
                    .map(name -> "{\"project_url\":\"https://elvatix.pl/projekt/" + name + "\"}")
                    .collect(Collectors.toList());
            return "[" + String.join(",", urls) + "]";
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
