package app.bidding;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import ad.config.BaseAdConfig;
import ad.config.BidConfig;
import com.synovan.adapters.AppLovinBannerAdapter;
import com.synovan.adapters.AppLovinRewardedVideoAdapter;
import com.synovan.adapters.VungleNativeBannerAdapter;
import com.utils.AdsBidType;
import util.BiddingLogger;

import java.lang.reflect.Field;

/**
 * One ad slot: its config, its type ("banner" or "video") and, for a banner, the container its
 * adapters show in, all handed in by the caller. It knows the adapter classes of each slot type.
 */
public class AdBaseController {
    private static final Class<?>[] BANNER_ADAPTERS = {AppLovinBannerAdapter.class, VungleNativeBannerAdapter.class};
    private static final Class<?>[] VIDEO_ADAPTERS = {AppLovinRewardedVideoAdapter.class};

    public BaseAdConfig config;
    public String AdType;
    public ViewGroup rootView;
    protected Context ctx;

    public void init(Context context) {
        this.ctx = context;
    }

    /**
     * The adapter class of this slot's type whose ADPLAT_ID constants hold the platform id.
     */
    public Class<?> getClassByBidAdPlatId(int platId) {
        Class<?>[] adapters = TextUtils.equals(AdType, "banner") ? BANNER_ADAPTERS
                : TextUtils.equals(AdType, "video") ? VIDEO_ADAPTERS : new Class<?>[0];
        for (Class<?> adapter : adapters) {
            for (Field field : adapter.getFields()) {
                try {
                    if (field.getName().startsWith("ADPLAT_ID") && field.getInt(null) == platId) {
                        return adapter;
                    }
                } catch (IllegalAccessException e) {
                    BiddingLogger.LogDByBiddingDebug("ADPLAT_ID of " + adapter + ": " + e);
                }
            }
        }
        return null;
    }

    /**
     * The project has no ORTB adapter.
     */
    public Class<?> getClassByOrtbMaterial(int materialType, int adzType) {
        return null;
    }

    /**
     * The bid type that the slot's bid config gives the platform in platType.
     */
    public AdsBidType getPlatIdBidType(int platId) {
        synchronized (config.bidPlatVirIds) {
            for (BidConfig bidConfig : config.bidPlatVirIds) {
                if (bidConfig.platformId != platId) {
                    continue;
                }
                switch (bidConfig.platType) {
                    case 1:
                        return AdsBidType.S2S;
                    case 2:
                        return AdsBidType.C2S;
                    case 3:
                        return AdsBidType.BKS;
                    default:
                        return AdsBidType.NONE;
                }
            }
        }
        return AdsBidType.NONE;
    }

    public void reportBidderRequest() {
        BiddingLogger.LogDByBiddingDebug(AdType + " round bidders: " + config.bidPlatVirIds);
    }
}
