/*
 * Runs one bidding round for an ad slot. Adapters are built from the bid entries and grouped by
 * S2S, C2S or BKS type, then handed to BidRequestRunnable, which shares the maps, back flags and
 * latch through package-visible fields. Loaded adapters gather in a list sorted by price, and once
 * S2S and BKS have both reported, the top-priced adapter becomes the winner. A single status field
 * carries the round through request, result, load, show, close and failure, and the public query
 * methods only read that field.
 */
package app.bidding;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import ad.config.BannerConfig;
import ad.config.BidConfig;
import ad.config.PlatConfig;
import ad.config.VideoConfig;
import auction.BidAuctionListener;
import auction.BidRemoteRequest;
import threadpool.BidThreadPool;
import com.common.common.utils.CommonUtils;
import com.synovan.adapters.AdapterBase;
import com.utils.AdsBidStatus;
import com.utils.AdsBidType;

import util.BiddingLogger;
import manager.BiddingSdkManager;
import model.BidRequestResult;
import setting.BannerSettings;
import setting.RewardedConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class BaseBidController extends AdBaseController {

    private static final String TAG = "BaseBidController";
    public List<BidConfig> bidConfigs;
    private AdapterBase mWinAdapter = null; //出价最高的adaper
    private AdapterBase mSelectShowAdapter = null; //首刀选中的adapter,展示用
    /**
     * setRequestBid starts a new round only from DEFAULT, LOAD_FAIL, BID_FIL or CLOSE; banner
     * slots may also start one from SHOW.
     */
    private AdsBidStatus status = AdsBidStatus.DEFAULT;
    /**
     * The three maps are keyed by platform id. A second entry with the same platform id and bid
     * type replaces the earlier adapter.
     */
    public ConcurrentHashMap<Integer, AdapterBase> mBKSBidPlatIdAdapters = new ConcurrentHashMap<Integer, AdapterBase>();
    public ConcurrentHashMap<Integer, AdapterBase> mS2SBidPlatIdAdapters = new ConcurrentHashMap<Integer, AdapterBase>();
    public ConcurrentHashMap<Integer, AdapterBase> mC2SBidPlatIdAdapters = new ConcurrentHashMap<Integer, AdapterBase>();
    /**
     * This is a synchronized wrapper; clearCache also holds its lock while iterating, as the
     * library requires for iteration.
     */
    public List<AdapterBase> mBidLoadAdapters = Collections.synchronizedList(new ArrayList<AdapterBase>());
    /**
     * Bid timeout in seconds, multiplied by 1000 for adapter timeouts and for the latch wait.
     */
    public double mBidRequestOutTime = 10;
    /**
     * BidRequestRunnable creates this for each round and sets it back to null after its wait, so
     * every reader copies it to a local and checks it for null.
     */
    CountDownLatch countDownLatch;

    /**
     * The callbacks and the runnable set these flags; checkBiddingComplete looks only at S2S and
     * BKS.
     */
    boolean isS2SBack = false;
    boolean isBKSBack = false;
    boolean isC2SBack = false;
    private volatile AdapterBase showBannerAdapter = null;//持有最新的bidding Banner adapter
    public volatile boolean isStartRequestBid = false;


    /**
     * Empty hook called by BidRequestRunnable right after checkBiddingComplete; subclasses can
     * override it.
     */
    public void checkRequestComplete(){}

    /**
     * Builds one adapter per entry. openRtb entries find their class by material and zone type and
     * are always S2S; other entries use the platform id for both the class and the bid type.
     * Entries with no class, or whose construction fails, are skipped. Status becomes REQUEST once
     * any adapter is stored in a map.
     */
    private void addBidAdapter(List<BidConfig> bidConfigs) {
        AdsBidType bidType;

        for (int i = 0; i < bidConfigs.size(); i++) {
            BidConfig bidConfig = bidConfigs.get(i);

            //查找对应的adapter
            Class<?> adapterClass;
            if (bidConfig.openRtb == 1) {
                adapterClass = getClassByOrtbMaterial(bidConfig.materialType, bidConfig.adzType);
            } else {
                adapterClass = getClassByBidAdPlatId(bidConfig.platformId);
            }

            if (adapterClass == null) {
                log("添加 BidAdapter 无此适配器 : " + bidConfig.platformId);
                continue;
            }


            if (bidConfig.openRtb == 1) {
                bidType = AdsBidType.S2S;
            } else {
                bidType = getPlatIdBidType(bidConfig.platformId);

            }

            PlatConfig config = new PlatConfig();
            config.platId = bidConfig.platformId;
            config.rate = CommonUtils.parseRate(bidConfig.rate);
            config.adIdVals = bidConfig.adIdVals;
            config.admobPlatVirIds = bidConfig.platVirIds;
            config.timesLimit = bidConfig.timesLimit;
            config.showOutTime = bidConfig.showTimeOut;
            config.sharePercent = bidConfig.sharePercent;
            config.platType = bidConfig.platType;

            AdapterBase ads = newDAUAdapter(adapterClass, config);
            if (ads != null) {
                // Converts seconds to milliseconds: the default 10 becomes 10000.
                ads.setReqOutTime(CommonUtils.roundToInt(mBidRequestOutTime * 1000));
                ads.setBiddingType(bidType);
                ads.setFloorPrice(bidConfig.floorPrice);
                if (bidType.equals(AdsBidType.S2S)) {
                    mS2SBidPlatIdAdapters.put(bidConfig.platformId, ads);
                    status = AdsBidStatus.REQUEST;
                } else if (bidType.equals(AdsBidType.C2S)) {
                    mC2SBidPlatIdAdapters.put(bidConfig.platformId, ads);
                    status = AdsBidStatus.REQUEST;
                } else if (bidType.equals(AdsBidType.BKS)) {
                    mBKSBidPlatIdAdapters.put(bidConfig.platformId, ads);
                    status = AdsBidStatus.REQUEST;
                }



            }
        }
        log(" S2S:" + mS2SBidPlatIdAdapters);
        log(" C2S:" + mC2SBidPlatIdAdapters);
        log(" BKS:" + mBKSBidPlatIdAdapters);

    }

    /**
     * Decides the winner only once both S2S and BKS are back. The head of the price-sorted list
     * wins if its price is positive, and it receives the runner-up's platform and price. An empty
     * list or a top price of zero or less gives BID_FIL. Example: loaded prices 3.2 and 1.5 make
     * the 3.2 adapter the winner with a lose price of 1.5.
     */
    final void checkBiddingComplete() {
        log(" S2S返回状态：" + isS2SBack + " BKS返回状态：" + isBKSBack + " C2S返回状态：" + isC2SBack);

        boolean isAllBiddingBack = isBKSBack && isS2SBack; //S2S和BKS请求都返回结果了，才进行后续动作
        if (!isAllBiddingBack) return;

        if (mBidLoadAdapters.size() == 0) {
            status = AdsBidStatus.BID_FIL;
            log(" setBid status:" + status);
            return;
        }

        double firstPrice = mBidLoadAdapters.get(0).getAdPrice();
        log(" firstPrice:" + firstPrice);
        if (firstPrice > 0) {
            mWinAdapter = mBidLoadAdapters.get(0);
            log(" 最高BIDDING：" + mWinAdapter
                    + " 价格:" + mWinAdapter.getAdPrice() + " 平台：" + mWinAdapter.getAdPlatId());

            if (mBidLoadAdapters.size() > 1) {
                if(mBidLoadAdapters.get(1)!=null){
                    int losePlatId = mBidLoadAdapters.get(1).getAdPlatId();
                    double losePrice = mBidLoadAdapters.get(1).getAdPrice();
                    log(" 获取排名第二 platId：" + losePlatId + " price:" + losePrice);
                    mWinAdapter.setLosePlat(losePlatId);
                    mWinAdapter.setLosePrice(losePrice);
                }
            }
            status = AdsBidStatus.RESULT;
            log(" setBid status:" + status);
            AdapterBase winner = this.mWinAdapter;
            if (winner != null) {
                winner.notifyBidPriceHigh();
            }

        } else {
            status = AdsBidStatus.BID_FIL;
            log(" setBid status:" + status);
        }

    }

    /**
     * Resets the flags and maps for a new round. Every loaded adapter leaves the list, but the
     * current show and win adapters are removed without being finished.
     */
    private void clearCache() {
        log(" clearCache");
        isBKSBack = false;
        isS2SBack = false;
        isC2SBack = false;
        mS2SBidPlatIdAdapters.clear();
        mC2SBidPlatIdAdapters.clear();
        mBKSBidPlatIdAdapters.clear();
        synchronized (mBidLoadAdapters) {
            Iterator<AdapterBase> iterator = mBidLoadAdapters.iterator();
            while (iterator.hasNext()) {
                AdapterBase ads = iterator.next();
                if (ads != null && ads != mSelectShowAdapter && ads != mWinAdapter) {
                    ads.finish();
                }
                iterator.remove();
            }
        }
    }

    /**
     * True only when status is neither RESULT nor REQUEST.
     */
    public boolean canNotifyBidResult() {
        return !isSuccessBidAd() && status != AdsBidStatus.REQUEST;
    }

    public void close() {
    }

    public void closeBid() {

        log(" closeBid");

        // Setting CLOSE first makes the setRequestBid call below accept a new round.
        status = AdsBidStatus.CLOSE;
        if (mWinAdapter != null) {
            mWinAdapter.finish();
            mWinAdapter = null;
        }
        if (mSelectShowAdapter != null) {
            mSelectShowAdapter = null;
        }
        // Video slots start the next round at once, unless
        // BiddingSdkManager.isStopRequestWithNoNet() returns true.
        if (TextUtils.equals(AdType,"video")&&!BiddingSdkManager.getInstance().isStopRequestWithNoNet()){
            setRequestBid();
        }
    }

    public AdapterBase getBidWinAdapter() {

        log(" 出价最高adapter:" + mWinAdapter);

        return mWinAdapter;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    public void initBid(Context context) {
        log("initBid");

    }

    /**
     * Cached means a winner exists and its isLoaded returns true.
     */
    public boolean isBidCached() {
        if (mWinAdapter == null)
            return false;

        log(" isBidCached");

        return mWinAdapter.isLoaded();
    }

    public boolean isBidFail() {
        log(" isBidFail:" + status);


        return status == AdsBidStatus.BID_FIL;
    }

    public boolean isBidLoadSuccess() {
        return status == AdsBidStatus.LOAD_SUC;
    }

    public boolean isNoBid() {

        // DEFAULT counts as no bid, so a controller that never requested also reports true.
        boolean noBid = status == AdsBidStatus.NOBID || status == AdsBidStatus.DEFAULT;

        log(" isNoBid:" + noBid);

        return noBid;
    }

    public boolean isNoBidConfig() {
        // When this is true, setRequestBid sets NOBID and starts nothing.
        return (config == null) || bidConfigs == null || bidConfigs.size() == 0;
    }

    public boolean isSuccessBidAd() {

        log(" isSuccessBidAd:" + status);

        return status == AdsBidStatus.RESULT;
    }

    /**
     * Sets LOAD and loads the winner on the thread pool.
     */
    public void loadBid() {

        log(" loadBid mWinAdapter:" + mWinAdapter);

        if (mWinAdapter == null)
            return;
        status = AdsBidStatus.LOAD;
        BidThreadPool.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // The winner is read again inside the task because closeBid may set it to null in
                // the meantime.
                AdapterBase winAdapter = mWinAdapter;
                if (winAdapter == null)
                    return;
                winAdapter.handle(0);
            }
        });

    }


    //收到竞价adapter的通知
    public void notifyBidAdapterLoad(AdapterBase adapter) {

        // Any load notification clears the first-pick show adapter. For a C2S adapter, the C2S
        // side completes when the number of C2S adapters in the list equals the C2S map size; with
        // two C2S adapters that happens when the second distinct one reports.
        mSelectShowAdapter = null;

        log(" notifyBidAdapterLoad:" + adapter);

        // A repeated notification from the same adapter adds no duplicate, and it still triggers
        // the C2S count check below.
        if (!mBidLoadAdapters.contains(adapter)) {
            mBidLoadAdapters.add(adapter);
            sortList(mBidLoadAdapters);
        }


        //C2S 需要全部加载完成才能bidding
        if (adapter.getBiddingType() == AdsBidType.C2S) {
            int loadAdapterNum = 0;
            for (int i = 0; i < mBidLoadAdapters.size(); i++) {
                AdapterBase ads = mBidLoadAdapters.get(i);
                if (ads.getBiddingType() == AdsBidType.C2S) {
                    loadAdapterNum++;
                }
            }
            if (loadAdapterNum == mC2SBidPlatIdAdapters.size()) {
                isC2SBack = true; //全部C2S bidding完成才能bidding
                CountDownLatch latch = countDownLatch;
                if (latch != null) {
                    latch.countDown();
                }
                log(" bidding 全部请求完成");
            }

        }
    }

    //通知各个adapter bidding结果
    public void notifyBidResult(boolean isWinner, double winPrice) {
        // The head of the sorted list receives isWinner. Every other positive-priced adapter is
        // told it lost, with the head's platform name given as the winner. Adapters priced zero or
        // below, the head included, are not notified.
        if (mBidLoadAdapters.size() == 0)
            return;

        log(" notifyBidResult isWon:" + isWinner + " price:" + winPrice);

        for (int i = 0; i < mBidLoadAdapters.size(); i++) {
            AdapterBase adapter = mBidLoadAdapters.get(i);
            if (adapter.getAdPrice() <= 0) //只通知有效的
                continue;
            if (i == 0) {
                adapter.receiveBidResult(isWinner, winPrice, "wtf", new HashMap<String, Object>());
            } else {
                adapter.receiveBidResult(false, winPrice, CommonUtils.platIdToName(mBidLoadAdapters.get(0).getAdPlatId()), new HashMap<String, Object>());
            }
        }

    }

    public void onAdStarted(AdapterBase adapter) {

    }

    public void onBidAdStarted() {
        AdapterBase selectShowAdapter = mSelectShowAdapter;
        if (selectShowAdapter != null) {
            selectShowAdapter.resetBidShowNumCount();
        }
    }

    /**
     * Records how the winner's load went; LOAD_FAIL lets the next setRequestBid start over.
     */
    public void onBidLoad(boolean loadSuc) {


        log(" onBidLoad " + loadSuc);

        if (loadSuc) {
            status = AdsBidStatus.LOAD_SUC;
        } else {
            status = AdsBidStatus.LOAD_FAIL;

        }
    }


    public void restart() {
    }

    /**
     * With no config, the timeout and the bid entries keep their previous values.
     */
    public void setBidConfig() {
        if (config != null) {
            mBidRequestOutTime = config.bidTimeOut;
            bidConfigs = config.bidPlatVirIds;
        }
        log(" Bidding 配置:" + bidConfigs);
    }

    public void setBidFalse() {
        status = AdsBidStatus.BID_FIL;
    }

    /**
     * Starts a round only when bid entries exist and the status allows it. On start, the previous
     * state is cleared, the adapters are rebuilt and BidRequestRunnable is queued.
     * isStartRequestBid tells callers whether a round began.
     */
    public void setRequestBid() {
        //没有bidding配置时直接按照无bid处理
        if (isNoBidConfig()) {
            status = AdsBidStatus.NOBID;
            isStartRequestBid = false;
            return;
        }
        // A NOBID left from an earlier empty config is turned back into DEFAULT, so it counts as
        // requestable.
        if (status == AdsBidStatus.NOBID) {
            status = AdsBidStatus.DEFAULT;
        }

        log(" status bidding 状态：" + status);

        boolean canRequest = (status == AdsBidStatus.DEFAULT) || (status == AdsBidStatus.LOAD_FAIL) || (status == AdsBidStatus.BID_FIL) || (status == AdsBidStatus.CLOSE);

        log(" AdType:" + AdType);

        if (TextUtils.equals(AdType, "banner")) {
            // Banner slots also accept SHOW, so a new round can start while a banner bid ad is on
            // screen.
            canRequest = (canRequest || status == AdsBidStatus.SHOW);
        }
        if (!canRequest) {
            isStartRequestBid = false;
            return;
        }


        isStartRequestBid = true;
        // clearCache runs before addBidAdapter so the maps hold only this round's adapters.
        clearCache();
        log(" 加载Bidding 广告适配器");
        addBidAdapter(bidConfigs);


        BidThreadPool.runOnThreadPool(new BidRequestRunnable(this));
        reportBidderRequest();
    }


    public void setSelectAdapter(AdapterBase ads) {

        log("setSelectAdapter dauAdapter : " + ads);
        mSelectShowAdapter = ads;

    }

    public void setSelectBannerShowAdapter(AdapterBase adapterBase) {
        this.showBannerAdapter = adapterBase;
    }

    public void setmWinAdapter(AdapterBase mWinAdapter) {
        this.mWinAdapter = mWinAdapter;
    }

    public void showBidAd() {
        if (mWinAdapter == null)
            return;

        log(" showBidAd");

        status = AdsBidStatus.SHOW;
        mWinAdapter.startShowAd();
    }

    /**
     * Shows the given adapter rather than the winner. The current time is stamped on it first, and
     * status becomes SHOW.
     */
    public void showBidBannerAd(AdapterBase adapterBase) {
        log(" showBidBannerAd");
        status = AdsBidStatus.SHOW;
        adapterBase.setShowTime(System.currentTimeMillis());
        adapterBase.startShowAd();
    }

    //填充流尝试填充C2S bidding
    public void tryShowC2S() {
        // Acts only after a RESULT. It takes the first positive-priced C2S adapter in the sorted
        // list, which is the highest C2S bid, and makes it both winner and show adapter. That
        // adapter is told it won at its own price, is taken out of the list and is shown; the
        // remaining positive-priced adapters are then told they lost.
        log(" tryShowC2S");
        if (status != AdsBidStatus.RESULT) return;
        log(" 瀑布流没填充上，尝试展示C2S bidding");
        AdapterBase hasC2SBidding = null;
        boolean isHasC2S = false;
        for (int i = 0; i < mBidLoadAdapters.size(); i++) {
            AdapterBase adapterBase = mBidLoadAdapters.get(i);
            double price = adapterBase.getAdPrice();
            if (price > 0 && adapterBase.getBiddingType() == AdsBidType.C2S) {
                isHasC2S = true;
                hasC2SBidding = adapterBase;
                break;
            }
        }

        if (isHasC2S) {
            log("存在成功C2S bidding ：" + hasC2SBidding);
            mWinAdapter = hasC2SBidding;

            setSelectAdapter(mWinAdapter);
            hasC2SBidding.receiveBidResult(true, hasC2SBidding.getAdPrice(), "", new HashMap<String, Object>());
            // Removing the new winner before the loss loop keeps it from also being told it lost.
            mBidLoadAdapters.remove(hasC2SBidding);
            mWinAdapter.setLosePlat(hasC2SBidding.getAdPlatId());
            mWinAdapter.setLosePrice(hasC2SBidding.getAdPrice());
            showBidAd();
            //通知其余有效的bidding竞价失败
            for (int i = 0; i < mBidLoadAdapters.size(); i++) {
                AdapterBase adapterBase = mBidLoadAdapters.get(i);
                double price = adapterBase.getAdPrice();
                if (price <= 0) //只通知有效的
                    continue;
                log("存在成功C2S bidding ,通知其他bidding 竞价失败");
                adapterBase.receiveBidResult(false, mWinAdapter.getAdPrice(), CommonUtils.platIdToName(mWinAdapter.getLosePlat()), new HashMap<String, Object>());

            }

        }

    }

    //按照出价的从大到小顺序排序
    private void sortList(List<AdapterBase> list) {

        // Sorts by descending price: the comparator returns -1 when the first price is higher, so
        // 2.0 sorts before 1.0. Any exception from the sort is caught and ignored.
        if (list.size() < 1) return;
        try {
            Collections.sort(list, new Comparator<AdapterBase>() {
                @Override
                public int compare(AdapterBase adapterBase, AdapterBase t1) {
                    return adapterBase.getAdPrice() - t1.getAdPrice() > 0 ? -1 : (adapterBase.getAdPrice() == t1.getAdPrice() ? 0 : 1);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Creates the adapter by reflection. Banners need a constructor taking (ViewGroup, Context,
     * BannerConfig, PlatConfig, BannerSettings), and other slot types need one taking (Context,
     * VideoConfig, PlatConfig, RewardedConfig). Any reflective or runtime failure is logged and
     * returns null, which addBidAdapter skips.
     */
    public AdapterBase newDAUAdapter(Class<?> adapterClass, PlatConfig pc) {
        try {
            Object adapter;
            if (TextUtils.equals(AdType, "banner")) {
                adapter = adapterClass.getConstructor(ViewGroup.class, Context.class, BannerConfig.class, PlatConfig.class, BannerSettings.class)
                        .newInstance(rootView, ctx, config, pc, new BannerSettings());
            } else {
                adapter = adapterClass.getConstructor(Context.class, VideoConfig.class, PlatConfig.class, RewardedConfig.class)
                        .newInstance(ctx, config, pc, new RewardedConfig());
            }
            AdapterBase ads = (AdapterBase) adapter;
            ads.setBidController(this);
            return ads;
        } catch (ReflectiveOperationException | RuntimeException e) {
            log(" newDAUAdapter " + adapterClass + " failed: " + e);
            return null;
        }
    }

    /**
     * 日志记录
     */
    void log(String msg) {
        BiddingLogger.LogDByBiddingDebug(TAG + "-" + AdType + "-" + msg);
    }

    final void startBKSRemoteBid(List<BidRequestResult> body, AdsBidType type) {
        log(" startBKSRemoteBid");
        // The remote request reuses the bid timeout in seconds, and the callback counts the latch
        // down when results arrive.
        BidRemoteRequest remoteRequest = new BidRemoteRequest(body, type, mBidRequestOutTime);
        BidAuctionListener listener = new BKSAuctionCallback(this);
        remoteRequest.startBKSRemoteAction(listener);

    }

    /**
     * Starts the banner C2S adapters locally. Adapters skipped by isSkipBannerRequest or failing
     * canShowFourLimit get price 0 and are reported as loaded at once, so they still count toward
     * C2S completion in notifyBidAdapterLoad. The others load through handleBidder.
     */
    final void startRequestC2SBannerBid() {
        Iterator<Map.Entry<Integer, AdapterBase>> iterator = mC2SBidPlatIdAdapters.entrySet().iterator();
        while (iterator.hasNext()) {
            // Because this reset sits inside the loop, the flag is cleared only when the map has
            // at least one entry.
            isC2SBack = false;
            Map.Entry<Integer, AdapterBase> entry = iterator.next();
            int platId = entry.getKey();
            AdapterBase adapterBase = entry.getValue();
            boolean isSkipShowBidAdapter = isSkipBannerRequest(adapterBase.getAdPlatId());
            if (isSkipShowBidAdapter) {
                log("跳过正在请求正在展示平台：" + adapterBase.getAdPlatId());
                adapterBase.setBidAdPrice(0);
                notifyBidAdapterLoad(adapterBase);

            } else {
                if (!adapterBase.canShowFourLimit()) {
                    adapterBase.setBidAdPrice(0);
                    notifyBidAdapterLoad(adapterBase);
                    continue;
                }
                log(" 开始加载 c2s bid adapter " + platId);
                adapterBase.handleBidder();
            }

        }
    }

    /**
     * Works like the banner variant, except that a platform is skipped when it matches the
     * first-pick show adapter.
     */
    final void startRequestC2SBid() {
        AdapterBase selectShowAdapter = mSelectShowAdapter;
        Iterator<Map.Entry<Integer, AdapterBase>> iterator = mC2SBidPlatIdAdapters.entrySet().iterator();
        while (iterator.hasNext()) {
            isC2SBack = false;
            Map.Entry<Integer, AdapterBase> entry = iterator.next();
            int platId = entry.getKey();
            AdapterBase adapterBase = entry.getValue();
            boolean isSkipShowBidAdapter = false;
            if (selectShowAdapter != null && selectShowAdapter.getAdPlatId() == platId) {
                isSkipShowBidAdapter = true;
            }

            if (isSkipShowBidAdapter) {
                adapterBase.setBidAdPrice(0);
                notifyBidAdapterLoad(adapterBase);
            } else {
                if (!adapterBase.canShowFourLimit()) {
                    adapterBase.setBidAdPrice(0);
                    notifyBidAdapterLoad(adapterBase);
                    continue;
                }

                log(" 开始加载 c2s bid adapter " + platId);
                adapterBase.handleBidder();
            }
        }
    }

    /**
     * A platform is skipped only if it is the banner currently shown, that banner's canShowLoad
     * returns false, and less than banRefreshTime seconds have passed since it was shown. Example:
     * with a 30 s refresh and a banner shown 12 s ago, 12000 is less than 30000, so the platform
     * is skipped. In that case config must be a BannerConfig for the cast.
     */
    final boolean isSkipBannerRequest(int platId) {

        if (showBannerAdapter != null && showBannerAdapter.getAdPlatId() == platId && !showBannerAdapter.canShowLoad()) {
            if (config != null) {
                int refreshTime = (int) (((BannerConfig) config).banRefreshTime * 1000);
                log("是否跳过：" + (System.currentTimeMillis() - showBannerAdapter.getShowBannerTime() < refreshTime) + " requestPlatId " + platId);
                return System.currentTimeMillis() - showBannerAdapter.getShowBannerTime() < refreshTime;
            }

        }
        log("可以请求无需跳过：" + "requestPlatId " + platId);
        return false;
    }

    final void startS2SRemoteBid(List<BidRequestResult> body, AdsBidType type) {
        log(" startS2SRemoteBid");
        BidRemoteRequest remoteRequest = new BidRemoteRequest(body, type, mBidRequestOutTime);
        // The S2S callback is the one that counts the latch down when results arrive.
        BidAuctionListener listener = new S2SAuctionCallback(this);
        remoteRequest.startRemoteAction(listener);

    }
}
