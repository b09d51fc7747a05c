/*
 * Describes one bidding platform entry for an ad slot as public fields with defaults; rate and
 * floorPrice are kept as strings, and platVirIds starts as an empty synchronized list.
 */
package ad.config;

import gson.config.bean.local.VirIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BidConfig {


  public int platformId = 0;

  public int adzPlat = 0;

  public String adIdVals = "";

  /**
   * 广告位类型
   */
  public int adzType = -1;
  public int materialType;

  public boolean isVideoInter = false;

  public String rate = "7.15";

  public String floorPrice = "0";
  /**
   * 展示超时时间
   */
  public int showTimeOut = 2;

  public int platType;

  public List<VirIds> platVirIds = Collections.synchronizedList(new ArrayList<>());

  public int sharePercent;

  public String timesLimit = "0,0,0,0";

  public int openRtb;

  @Override
  public String toString() {

    // Logs only platformId, adIdVals, adzType and timesLimit.
    return String.format("platformId=%s, adIdVals=%s, adzType=%s, timesLimit=%s",platformId, adIdVals, adzType,
        timesLimit);

  }

}
