/*
 * Runs one bidding round on a pool thread. It creates a latch with a count of three that it shares
 * with the controller, builds S2S and BKS request bodies from the eligible adapters, starts the
 * C2S adapters locally and sends the remote requests. It then waits on the latch up to the bid
 * timeout plus one second. A side that has nothing to send counts the latch down here; otherwise
 * its callback does, or notifyBidAdapterLoad does for C2S.
 */
package app.bidding;

import com.common.common.utils.CommonUtils;
import com.synovan.adapters.AdapterBase;
import com.utils.AdsBidType;

import constant.AdsTypeConst;
import model.BidRequestResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BidRequestRunnable  implements Runnable {

    private final BaseBidController controller;

    public BidRequestRunnable(BaseBidController controller){
        this.controller = controller;
    }




    @Override
    public void run() {

        // The count of three covers S2S, BKS and C2S. The latch exists before any request starts,
        // so callbacks find it set.
        controller.countDownLatch =new CountDownLatch(3);
        List<BidRequestResult> s2sRequest = new ArrayList<>();
        //枚举所有的adpater 所有请求完成才通知，进行后续动作
        Iterator<Map.Entry<Integer, AdapterBase>> iterator = controller.mS2SBidPlatIdAdapters.entrySet().iterator();

        while(iterator.hasNext()){
            Map.Entry<Integer, AdapterBase> entry = iterator.next();
            int platId = entry.getKey();
            AdapterBase adapterBase = entry.getValue();

            BidRequestResult bidReq =null;
            boolean isSkipShowBidAdapter= controller.isSkipBannerRequest(platId);
            controller.log(" 开始加载 S2S bid adapter " + platId+"isSkipShowBidAdapter "+isSkipShowBidAdapter);
            // Only adapters that pass canShowFourLimit and are not skipped by isSkipBannerRequest
            // send a request, and handleBidder may still return null.
            if(adapterBase.canShowFourLimit()&&!isSkipShowBidAdapter){
                bidReq = adapterBase.handleBidder();
            }
            if(bidReq!=null){
                s2sRequest.add(bidReq);
            }
        }
        // With no S2S body, no callback will come, so the S2S side is counted down and marked back
        // here.
        if(s2sRequest.size()==0&&controller.countDownLatch!=null){
            controller.countDownLatch.countDown();
            controller.isS2SBack =true;
        }

        List<BidRequestResult> bksRequest = new ArrayList<>();
        //枚举所有的adpater 所有请求完成才通知，进行后续动作

        Iterator<Map.Entry<Integer, AdapterBase>> iterator2 = controller.mBKSBidPlatIdAdapters.entrySet().iterator();

        while(iterator2.hasNext()){

            Map.Entry<Integer, AdapterBase> entry = iterator2.next();
            int platId = entry.getKey();
            AdapterBase adapterBase = entry.getValue();
            BidRequestResult bidReq =null;
            controller.log(" 开始加载 bks bid adapter " + platId);
            if(adapterBase.canShowFourLimit())
                bidReq = adapterBase.handleBidder();
            if(bidReq!=null){
                bksRequest.add(bidReq);
            }
        }

        if(bksRequest.size()==0&&controller.countDownLatch!=null){
            controller.countDownLatch.countDown();
            controller.isBKSBack =true;
        }

        controller.isC2SBack =true;
        // With no C2S adapters, notifyBidAdapterLoad never reaches its countdown, so that count is
        // released here.
        if(controller.mC2SBidPlatIdAdapters.isEmpty()&&controller.countDownLatch!=null){
            controller.countDownLatch.countDown();
        }
        if(controller.config!=null&&controller.config.adzType== AdsTypeConst.ADS_TYPE_BANNER){
            controller.startRequestC2SBannerBid();
        }else{
            controller.startRequestC2SBid();
        }

        if(s2sRequest.size()>0){
            controller.startS2SRemoteBid(s2sRequest, AdsBidType.S2S);
        }
        if(bksRequest.size()>0){
            controller.startBKSRemoteBid(bksRequest,AdsBidType.BKS);
        }
        try {

            // The wait is mBidRequestOutTime × 1000 + 1000 ms, so 10 s gives 11000; 11000 is also
            // the fallback. A timeout just returns, and the checks below run with whatever results
            // have arrived.
            controller.countDownLatch.await(CommonUtils.parseLongOrDefault(controller.mBidRequestOutTime*1000+1000,11000), TimeUnit.MILLISECONDS);
        } catch (Exception e) {

            e.printStackTrace();
        }

        controller.checkBiddingComplete();
        controller.checkRequestComplete();
        // Once this is null, late callbacks skip their countDown through their null check.
        controller.countDownLatch =null;
    }
}
