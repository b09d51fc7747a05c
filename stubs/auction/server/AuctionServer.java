/*
 * Stand-in for the auction server that answers the S2S and BKS bid requests (an ad service, not
 * rebuilt here). It is started with the price it bids per platform id, on this machine's loopback
 * address, and answers each request with its price for that platform; it makes no bid for a
 * platform it has no price for.
 */
package auction.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class AuctionServer implements HttpHandler {
    private final HttpServer server;
    private final Map<Integer, Double> prices;

    public AuctionServer(int port, Map<Integer, Double> prices) throws IOException {
        this.prices = prices;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/s2s", this);
        server.createContext("/bks", this);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String answer;
        try {
            JSONArray requests = new JSONArray(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONArray bids = new JSONArray();
            for (int i = 0; i < requests.length(); i++) {
                int platformId = requests.getJSONObject(i).getInt("platformId");
                Double price = prices.get(platformId);
                if (price != null) {
                    bids.put(new JSONObject().put("platformId", String.valueOf(platformId)).put("price", price));
                }
            }
            answer = bids.toString();
        } catch (JSONException e) {
            code = 400;
            answer = e.getMessage();
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
