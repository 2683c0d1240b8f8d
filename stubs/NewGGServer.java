// Stand-in for the NewGG tracking server: `java stubs/NewGGServer.java 8080` listens on localhost,
// prints each upload it receives as one line of its decoded fields, and answers 200.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

public class NewGGServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            StringJoiner line = new StringJoiner(" ");
            for (String field : body.split("&")) {
                line.add(URLDecoder.decode(field, StandardCharsets.UTF_8));
            }
            System.out.println(line);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("NewGG stub server on http://localhost:" + port + "/");
    }
}
