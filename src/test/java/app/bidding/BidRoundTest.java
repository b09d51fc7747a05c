/*
 * Runs complete bidding rounds on controllers built by AdTestSupport, with AuctionServer answering
 * fixed per-platform prices on the port of the app's auction_server_url. Each test builds a config
 * from BidConfig entries and runs a round with runRound. It then checks the winner, the runner-up
 * and the logged win and loss notices. A server is started only where prices are needed and is
 * stopped after every test, so the port is free for the next one.
 */
package app.bidding;

import static com.synovan.adapters.AdTestSupport.idleUntil;
import static com.synovan.adapters.AdTestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import ad.config.BannerConfig;
import ad.config.BaseAdConfig;
import ad.config.BidConfig;
import ad.config.PlatConfig;
import ad.config.VideoConfig;
import auction.server.AuctionServer;
import cat.food.combine.merge.games.R;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.synovan.adapters.AdTestSupport;
import com.synovan.adapters.AdapterBase;
import com.synovan.adapters.AppLovinManager;
import constant.AdsTypeConst;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BidRoundTest {
    private AuctionServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void bannerRoundHighestPriceWinsLoadsAndShows() throws Exception {
        // The server bids 2.0 for 657 and 1.5 for 196 and has no price for 659, so 657 must win
        // with 196 as runner-up.
        startServer(Map.of(657, 2.0, 196, 1.5));
        AdTestSupport ui = new AdTestSupport();
        // The SDK is started first; otherwise the adapter's first load fails while it starts the
        // SDK, as AppLovinBannerAdapterTest shows.
        AppLovinManager.getInstance().initSDK(ui.activity, "", null);
        BaseBidController controller = ui.controller("banner", banner(
                bid(657, 1, "zoneA", "0"), bid(196, 3, "app,place", "0"), bid(659, 2, "zoneC", "1.0")));
        runRound(controller);

        assertTrue(controller.isSuccessBidAd());
        AdapterBase winner = controller.getBidWinAdapter();
        assertEquals(657, winner.getAdPlatId());
        assertEquals(196, winner.getLosePlat());
        idleUntil(() -> logged("bid price highest: 2.0, runner-up 196 at 1.5"));

        // The winner is loaded and shown only after the round. idleUntil runs the main looper
        // until the load reports success, and the banner view must then be the container's first
        // child.
        controller.loadBid();
        idleUntil(controller::isBidLoadSuccess);
        controller.showBidAd();
        assertTrue(ui.container.getChildAt(0) instanceof AppLovinAdView);
        // Reporting a win at 2.0 must log a win for 657, a loss for 196 that names the price and
        // the winning platform, and a plain loss for 659.
        controller.notifyBidResult(true, 2.0);
        assertTrue(logged("657 AppLovinBannerAdapter won"));
        assertTrue(logged("196 VungleNativeBannerAdapter lost price:2.0 plat:AppLovin"));
        assertTrue(logged("659 AppLovinBannerAdapter lost"));
    }

    @Test
    public void roundsWithoutAWinner() throws Exception {
        AdTestSupport ui = new AdTestSupport();
        BaseBidController noConfig = ui.controller("banner", banner());
        // A config with no bids must end at once in the no-bid state, before any server is
        // running.
        noConfig.setRequestBid();
        assertTrue(noConfig.isNoBid());

        // 999 has no adapter; the server makes no bid for 658
        startServer(Map.of(657, 2.0));
        BaseBidController noPrice = ui.controller("banner", banner(bid(999, 1, "x", "0"), bid(658, 1, "zoneB", "0")));
        runRound(noPrice);
        // Only platforms that have an adapter enter the round, so the map holds 658 alone, and the
        // round fails because the server's answer for 658 is empty.
        assertEquals(1, noPrice.mS2SBidPlatIdAdapters.size());
        assertTrue(noPrice.mS2SBidPlatIdAdapters.containsKey(658));
        assertTrue(noPrice.isBidFail());

        // 657 (its SDK started) has shown once of its total cap of one; Vungle's start makes its
        // first load fail
        AppLovinManager.getInstance().initSDK(ui.activity, "", null);
        BidConfig capped = bid(657, 2, "zoneA", "1.0");
        capped.timesLimit = "0,0,0,1";
        BaseBidController c2s = ui.controller("banner", banner(capped, bid(196, 2, "app,place", "1.0")));
        PlatConfig shown = new PlatConfig();
        shown.platId = 657;
        c2s.newDAUAdapter(c2s.getClassByBidAdPlatId(657), shown).resetBidShowNumCount();
        // Timed so that a round in which no bidder can load still ends well inside idleUntil's 15
        // s limit.
        long start = System.currentTimeMillis();
        runRound(c2s);
        assertTrue(System.currentTimeMillis() - start < 10000);
        assertTrue(c2s.isBidFail());
        assertEquals(2, c2s.mBidLoadAdapters.size());
        // Both bidders were tried, and each ends with a price of 0.0.
        for (AdapterBase bidder : c2s.mBidLoadAdapters) {
            assertEquals(0.0, bidder.getAdPrice(), 0);
        }
    }

    @Test
    public void videoSlotShowsBestC2SAndRebidsOnCloseWhenOnline() throws Exception {
        AdTestSupport ui = new AdTestSupport();
        // 657's floor of 3.0 is above 658's floor of 2.0, and the show below must play 657's
        // video, not 658's.
        BaseBidController controller = ui.controller("video", video(bid(658, 2, "vzone2", "2.0"), bid(657, 2, "vzone", "3.0")));
        runRound(controller);
        assertTrue(controller.isSuccessBidAd());

        controller.tryShowC2S();
        assertTrue(logged("657 AppLovinRewardedVideoAdapter notifyVideoStarted"));
        assertFalse(logged("658 AppLovinRewardedVideoAdapter notifyVideoStarted"));
        // Cleared by hand so that the assert after the video ends proves the close itself set it
        // again.
        controller.isStartRequestBid = false;
        endVideo();
        assertTrue(controller.isStartRequestBid);

        awaitRound(controller);
        assertTrue(controller.isSuccessBidAd());
        controller.tryShowC2S();
        ConnectivityManager connectivity = (ConnectivityManager) ui.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the close must start no new round and must clear the winner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.isStartRequestBid = false;
        endVideo();
        assertFalse(controller.isStartRequestBid);
        assertNull(controller.getBidWinAdapter());
    }

    /**
     * The server listens on the port of the app's auction_server_url string, so it answers the
     * app's own bid requests.
     */
    private void startServer(Map<Integer, Double> prices) throws Exception {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.auction_server_url));
        server = new AuctionServer(url.getPort(), prices);
        server.start();
    }

    /**
     * Reads the slot's bids with setBidConfig, starts the round with setRequestBid, then waits for
     * the round to settle.
     */
    private static void runRound(BaseBidController controller) throws InterruptedException {
        controller.setBidConfig();
        controller.setRequestBid();
        awaitRound(controller);
    }

    /**
     * Until the round settled and its runnable let go of the latch.
     */
    private static void awaitRound(BaseBidController controller) throws InterruptedException {
        // Either outcome counts as settled: a win, or a state in which a result can be reported.
        idleUntil(() -> (controller.isSuccessBidAd() || controller.canNotifyBidResult()) && controller.countDownLatch == null);
    }

    private static void endVideo() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppLovinIncentivizedInterstitial.VIDEO_MS));
    }

    private static BidConfig bid(int platformId, int platType, String adIdVals, String floorPrice) {
        BidConfig bid = new BidConfig();
        bid.platformId = platformId;
        bid.platType = platType;
        bid.adIdVals = adIdVals;
        bid.floorPrice = floorPrice;
        return bid;
    }

    private static BaseAdConfig banner(BidConfig... bids) {
        BannerConfig config = new BannerConfig();
        config.adzType = AdsTypeConst.ADS_TYPE_BANNER;
        config.bidPlatVirIds.addAll(Arrays.asList(bids));
        return config;
    }

    private static BaseAdConfig video(BidConfig... bids) {
        VideoConfig config = new VideoConfig();
        config.bidPlatVirIds.addAll(Arrays.asList(bids));
        return config;
    }
}
