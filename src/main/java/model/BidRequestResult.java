package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One bidder's request to the auction server.
 */
public class BidRequestResult {
    private final int platformId;
    private final int adzType;
    private final String adzId;
    private final String adIdVals;
    private final double floorPrice;

    public BidRequestResult(int platformId, int adzType, String adzId, String adIdVals, double floorPrice) {
        this.platformId = platformId;
        this.adzType = adzType;
        this.adzId = adzId;
        this.adIdVals = adIdVals;
        this.floorPrice = floorPrice;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("platformId", platformId)
                .put("adzType", adzType)
                .put("adzId", adzId)
                .put("adIdVals", adIdVals)
                .put("floorPrice", floorPrice);
    }
}
