package com.synovan.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ad.config.BaseAdConfig;
import ad.config.PlatConfig;
import app.bidding.BaseBidController;
import com.common.common.utils.CommonUtils;
import com.utils.AdsBidType;
import model.BidAuctionResult;
import model.BidRequestResult;
import util.BiddingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One ad platform's adapter for one slot. handle() runs one request under a timeout; the notices
 * of the subclasses are logged and handed to the bidding controller, when the adapter has one.
 */
public abstract class AdapterBase {
    /**
     * Show times per platform id since the app started, counted by canShowFourLimit().
     */
    private static final Map<Integer, List<Long>> SHOW_TIMES = new ConcurrentHashMap<>();
    /**
     * The spans of the four caps of timesLimit: a minute, an hour, a day, since the app started.
     */
    private static final long[] LIMIT_SPANS = {60_000L, 3_600_000L, 86_400_000L, Long.MAX_VALUE};

    protected Context ctx;
    protected BaseAdConfig adzConfig;
    protected PlatConfig adPlatConfig;
    protected volatile boolean isTimeOut = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOutTask = new Runnable() {
        @Override
        public void run() {
            isTimeOut = true;
            requestTimeOut();
        }
    };
    BaseBidController bidController;
    private AdsBidType biddingType = AdsBidType.NONE;
    /**
     * Set while a C2S bidder's own load runs; its end is then a bid, not the winner's load.
     */
    private volatile boolean bidderLoading = false;
    private volatile boolean loaded = false;
    private int reqOutTime = 0;
    private double adPrice = 0;
    private double floorPrice = 0;
    private int losePlat = 0;
    private double losePrice = 0;
    private long showTime = 0;
    private String creativeId = "";

    public AdapterBase(Context context, BaseAdConfig adzConfig, PlatConfig adPlatConfig) {
        this.ctx = context;
        this.adzConfig = adzConfig;
        this.adPlatConfig = adPlatConfig;
    }

    public abstract boolean startRequestAd();

    public abstract void startShowAd();

    public abstract void onFinishClearCache();

    public boolean isLoaded() {
        return loaded;
    }

    public void requestTimeOut() {
        notifyRequestAdFail("request time out");
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void setBidController(BaseBidController bidController) {
        this.bidController = bidController;
    }

    /**
     * Starts one request, which fails when it is not answered within the request time.
     */
    public void handle(int reqIndex) {
        writeLog("handle " + reqIndex);
        isTimeOut = false;
        loaded = false;
        int outTime = reqOutTime > 0 ? reqOutTime : CommonUtils.roundToInt(adzConfig.reqOutTime * 1000);
        handler.removeCallbacks(timeOutTask);
        handler.postDelayed(timeOutTask, outTime);
        if (!startRequestAd()) {
            notifyRequestAdFail("request not started");
        }
    }

    /**
     * A C2S bidder bids by loading, and returns null; an S2S or BKS bidder returns its request
     * for the auction.
     */
    public BidRequestResult handleBidder() {
        if (biddingType == AdsBidType.C2S) {
            bidderLoading = true;
            handle(0);
            return null;
        }
        return new BidRequestResult(getAdPlatId(), adzConfig.adzType, adzConfig.adzId, adPlatConfig.adIdVals, floorPrice);
    }

    public void onBidResult(BidAuctionResult result) {
        writeLog("onBidResult " + result);
        setBidAdPrice(result.getPrice());
        if (bidController != null) {
            bidController.notifyBidAdapterLoad(this);
        }
    }

    public void notifyRequestAdSuccess() {
        writeLog("notifyRequestAdSuccess");
        loaded = true;
        endRequest(true);
    }

    public void notifyRequestAdFail(String error) {
        writeLog("notifyRequestAdFail: " + error);
        endRequest(false);
    }

    private void endRequest(boolean success) {
        handler.removeCallbacks(timeOutTask);
        BaseBidController controller = bidController;
        if (controller == null) {
            return;
        }
        if (bidderLoading) {
            bidderLoading = false;
            setBidAdPrice(success ? floorPrice : 0);
            controller.notifyBidAdapterLoad(this);
        } else {
            controller.onBidLoad(success);
        }
    }

    public void notifyShowAd() {
        writeLog("notifyShowAd");
        if (bidController != null) {
            bidController.onBidAdStarted();
        }
    }

    public void notifyClickAd() {
        writeLog("notifyClickAd");
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
        writeLog("creativeId " + creativeId);
    }

    public void finish() {
        writeLog("finish");
        handler.removeCallbacks(timeOutTask);
        onFinishClearCache();
    }

    public double getAdPrice() {
        return adPrice;
    }

    public void setBidAdPrice(double price) {
        this.adPrice = price;
    }

    public int getAdPlatId() {
        return adPlatConfig.platId;
    }

    public void setLosePlat(int losePlat) {
        this.losePlat = losePlat;
    }

    public int getLosePlat() {
        return losePlat;
    }

    public void setLosePrice(double losePrice) {
        this.losePrice = losePrice;
    }

    public void notifyBidPriceHigh() {
        writeLog("bid price highest: " + adPrice + ", runner-up " + losePlat + " at " + losePrice);
    }

    public void receiveBidResult(boolean isWinner, double winPrice, String winPlat, Map<String, Object> extras) {
        writeLog((isWinner ? "won" : "lost") + " price:" + winPrice + " plat:" + winPlat + " " + extras);
    }

    public AdsBidType getBiddingType() {
        return biddingType;
    }

    public void setBiddingType(AdsBidType biddingType) {
        this.biddingType = biddingType;
    }

    public void setFloorPrice(String floorPrice) {
        try {
            this.floorPrice = Double.parseDouble(floorPrice);
        } catch (NullPointerException | NumberFormatException e) {
            this.floorPrice = 0;
        }
    }

    public void setReqOutTime(int reqOutTime) {
        this.reqOutTime = reqOutTime;
    }

    /**
     * Records one show of this platform.
     */
    public void resetBidShowNumCount() {
        List<Long> shows = SHOW_TIMES.computeIfAbsent(getAdPlatId(), k -> new ArrayList<>());
        synchronized (shows) {
            shows.add(System.currentTimeMillis());
        }
    }

    /**
     * False when the platform reached one of the caps of timesLimit "minute,hour,day,total";
     * 0 is no cap.
     */
    public boolean canShowFourLimit() {
        String[] caps = adPlatConfig.timesLimit.split(",");
        List<Long> shows = SHOW_TIMES.computeIfAbsent(getAdPlatId(), k -> new ArrayList<>());
        long now = System.currentTimeMillis();
        synchronized (shows) {
            for (int i = 0; i < caps.length && i < LIMIT_SPANS.length; i++) {
                int cap = CommonUtils.parseIntOrDefault(caps[i].trim(), 0);
                int count = 0;
                for (long time : shows) {
                    if (now - time < LIMIT_SPANS[i]) {
                        count++;
                    }
                }
                if (cap > 0 && count >= cap) {
                    writeLog("show cap " + i + " reached: " + count + "/" + cap);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Whether a showing banner may load again; none of these adapters can.
     */
    public boolean canShowLoad() {
        return false;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getShowBannerTime() {
        return showTime;
    }

    void writeLog(String msg) {
        BiddingLogger.LogDByDebug(getAdPlatId() + " " + getClass().getSimpleName() + " " + msg);
    }
}
