package auction;

import com.common.common.AppContext;
import com.utils.AdsBidType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cat.food.combine.merge.games.R;
import model.BidAuctionResult;
import model.BidRequestResult;
import threadpool.BidThreadPool;
import util.BiddingLogger;

/**
 * Sends a round's bid requests, as JSON, to the auction server that the app's setting names, off
 * the calling thread, and hands the prices it answers to the listener, or null on any failure.
 */
public class BidRemoteRequest {
    private final List<BidRequestResult> requests;
    private final AdsBidType type;
    private final double timeOut;

    /**
     * @param timeOut the round's timeout in seconds
     */
    public BidRemoteRequest(List<BidRequestResult> requests, AdsBidType type, double timeOut) {
        this.requests = requests;
        this.type = type;
        this.timeOut = timeOut;
    }

    public void startRemoteAction(BidAuctionListener listener) {
        start("/s2s", listener);
    }

    public void startBKSRemoteAction(BidAuctionListener listener) {
        start("/bks", listener);
    }

    private void start(final String path, final BidAuctionListener listener) {
        BidThreadPool.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                listener.onAuctionBack(post(path));
            }
        });
    }

    private List<BidAuctionResult> post(String path) {
        try {
            JSONArray body = new JSONArray();
            for (BidRequestResult request : requests) {
                body.put(request.toJson());
            }
            URL url = new URL(AppContext.getContext().getString(R.string.auction_server_url) + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            int timeOutMs = (int) (timeOut * 1000);
            connection.setConnectTimeout(timeOutMs);
            connection.setReadTimeout(timeOutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                BiddingLogger.LogDByBiddingDebug(type + " auction answered " + connection.getResponseCode());
                return null;
            }
            String answer;
            try (InputStream in = connection.getInputStream()) {
                answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONArray prices = new JSONArray(answer);
            List<BidAuctionResult> results = new ArrayList<>();
            for (int i = 0; i < prices.length(); i++) {
                JSONObject price = prices.getJSONObject(i);
                results.add(new BidAuctionResult(price.getString("platformId"), price.getDouble("price")));
            }
            return results;
        } catch (IOException | JSONException | RuntimeException e) {
            BiddingLogger.LogDByBiddingDebug(type + " auction failed: " + e);
            return null;
        }
    }
}
