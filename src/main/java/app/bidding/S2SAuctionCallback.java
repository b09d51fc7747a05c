/*
 * Handles the reply of an S2S remote auction. Each non-null result whose platform id parses to a
 * non-zero value is passed to onBidResult of the S2S adapter registered under that id. The S2S
 * side is then marked as returned and the shared latch is counted down.
 */
package app.bidding;

import com.common.common.utils.CommonUtils;
import com.synovan.adapters.AdapterBase;
import auction.BidAuctionListener;
import model.BidAuctionResult;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class S2SAuctionCallback implements BidAuctionListener {
    private final BaseBidController controller;

    public S2SAuctionCallback(BaseBidController controller) {
        this.controller = controller;

    }

    @Override
    public void onAuctionBack(List<BidAuctionResult> result) {
        controller.log(" S2S 请求完成：" + result);
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                BidAuctionResult bidAuctionResult = result.get(i);
                if (bidAuctionResult == null) continue;
                // A platform id that does not parse becomes 0, and that result is skipped.
                int platId = CommonUtils.parseIntOrDefault(bidAuctionResult.getPlatformId(), 0);

                controller.log(" get s2sAdapter platId:" + platId);

                if (platId == 0) {
                    continue;
                }
                AdapterBase s2sAdapter = controller.mS2SBidPlatIdAdapters.get(platId);
                controller.log(" get s2sAdapter:" + s2sAdapter);
                if (s2sAdapter != null) {
                    controller.log(" get onBidResult:" + platId);
                    s2sAdapter.onBidResult(bidAuctionResult);
                }
            }
        }
        // This runs even for a null result list, so checkBiddingComplete is never left waiting on
        // S2S after the callback.
        controller.isS2SBack = true;
        // The latch is read into a local because the request thread nulls the field when its wait
        // ends.
        CountDownLatch latch = controller.countDownLatch;
        if (latch != null) {
            latch.countDown();
        }

    }
}
