/*
 * Stand-in for the exchange-rate service (the YQL yahoo.finance.xchange table), which is gone: a
 * small local HTTP server. It reads the pairs of the q parameter, "select * from
 * yahoo.finance.xchange where pair in ('USDINR','INRUSD')", and answers each pair's rate, in the
 * order asked, computed from the table of units per US dollar beside it (units-per-usd.properties).
 * A query that names no pair gets HTTP 400. The app keeps its URLs: runs point the JVM's HTTP proxy
 * (http.proxyHost, http.proxyPort) at this server, which answers the absolute-form request.
 *
 * On its own: java -cp target/test-classes rateserver.RateServer PORT
 */
package rateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RateServer {
    private static final Pattern PAIR = Pattern.compile("'([A-Za-z]{3})([A-Za-z]{3})'");

    private final Properties unitsPerUsd = new Properties();
    private final HttpServer server;

    /**
     * Starts serving on the loopback address; port 0 takes a free one.
     */
    public RateServer(int port) throws IOException {
        try (InputStream in = RateServer.class.getResourceAsStream("units-per-usd.properties")) {
            unitsPerUsd.load(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        StringBuilder rates = new StringBuilder();
        int count = 0;
        Matcher pair = PAIR.matcher(queryParameter(exchange.getRequestURI().getQuery()));
        while (pair.find()) {
            String from = pair.group(1).toUpperCase();
            String to = pair.group(2).toUpperCase();
            rates.append(count++ == 0 ? "" : ",")
                    .append("{\"id\":\"").append(from).append(to)
                    .append("\",\"Name\":\"").append(from).append('/').append(to)
                    .append("\",\"Rate\":\"").append(rate(from, to)).append("\"}");
        }
        String body = count == 0
                ? "{\"error\":{\"description\":\"Query names no currency pair\"}}"
                : "{\"query\":{\"count\":" + count + ",\"results\":{\"rate\":[" + rates + "]}}}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(count == 0 ? 400 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String queryParameter(String query) {
        if (query != null) {
            for (String parameter : query.split("&")) {
                if (parameter.startsWith("q=")) {
                    return parameter.substring(2);
                }
            }
        }
        return "";
    }

    /**
     * Units of the second currency for one of the first, to 4 places; "N/A" where the table lacks
     * either, so that every asked pair keeps its place in the answer.
     */
    private String rate(String from, String to) {
        String fromUnits = unitsPerUsd.getProperty(from);
        String toUnits = unitsPerUsd.getProperty(to);
        if (fromUnits == null || toUnits == null) {
            return "N/A";
        }
        return new BigDecimal(toUnits).divide(new BigDecimal(fromUnits), 4, RoundingMode.HALF_UP).toPlainString();
    }

    public static void main(String[] args) throws IOException {
        RateServer rateServer = new RateServer(Integer.parseInt(args[0]));
        System.out.println("Rate server listening on 127.0.0.1:" + rateServer.getPort());
    }
}
