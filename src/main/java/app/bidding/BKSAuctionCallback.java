/*
 * Handles the reply of a BKS remote auction. Each non-null result whose platform id parses to a
 * non-zero value goes to the BKS adapter registered on the controller under that id. The BKS side
 * is then marked as returned and the controller's shared latch is counted down.
 */
package app.bidding;

import com.common.common.utils.CommonUtils;
import com.synovan.adapters.AdapterBase;
import auction.BidAuctionListener;
import model.BidAuctionResult;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class BKSAuctionCallback implements BidAuctionListener {
    private final BaseBidController controller;

    public BKSAuctionCallback(BaseBidController controller){
        this.controller = controller;

    }
    @Override
    public void onAuctionBack(List<BidAuctionResult> result) {
        controller.log(" BKS 请求完成："+result);
        if(result!=null){
            for (int i = 0; i < result.size(); i++) {
                BidAuctionResult  bidAuctionResult =  result.get(i);
                if(bidAuctionResult==null) continue;
                // A platform id that does not parse becomes 0, and that result is skipped.
                int platId = CommonUtils.parseIntOrDefault(bidAuctionResult.getPlatformId(),0);

                controller.log(" get bksAdapter platId:"+platId);
                if(platId==0){
                    continue;
                }
                AdapterBase bksAdapter = controller.mBKSBidPlatIdAdapters.get( platId);
                if(bksAdapter!=null){
                    bksAdapter.onBidResult(bidAuctionResult);
                }
            }
        }
        // This is set and counted down even for a null or empty result list, so the waiting
        // request thread is released before its timeout.
        controller.isBKSBack = true;
        // The latch is read once into a local because BidRequestRunnable nulls the field when its
        // wait ends.
        CountDownLatch latch = controller.countDownLatch;
        if(latch!=null){
            latch.countDown();
        }
    }
}
