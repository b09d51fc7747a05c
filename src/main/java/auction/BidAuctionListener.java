package auction;

import model.BidAuctionResult;

import java.util.List;

public interface BidAuctionListener {
    /**
     * The auction's results, or null when the auction failed.
     */
    void onAuctionBack(List<BidAuctionResult> result);
}
