/*
 * Describes how one ad platform is set up within a slot, as public fields with defaults. It also
 * has a short toString for logs and deepClone, which builds a separate instance with the same
 * values. Here rate is a double defaulting to 7.15, unlike BidConfig's string, and currency
 * defaults to USD.
 */
package ad.config;

import gson.config.bean.local.VirIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlatConfig {

  public int platId = 0;

  public int adzPlat = 0;

  public String adIdVals = "";

  /**
   * Defaults to 1, while the other numeric fields default to 0 except showOutTime and rate.
   */
  public int groupId = 1;

  public int priority = 0;

  public double percent = 0;

  public double reqInter = 0;

  public double banShowTime = 0;

  public double vSplaShowTm = 0;

  public int clickAreaLegal = 0;

  public int doublePop = 0;

  public String timesLimit = "0,0,0,0";

  public int clsbtnPosition = 0;

  /**
   * Two comma-separated values, default "0,0"; nothing in this class parses them.
   */
  public String clsbtnSize = "0,0";

  public int ensure = 0;

  public double maxReqFailTimes = 0;

  public double retryTimes = 0;

  public int sharePercent;


  public int platType;

  public List<VirIds> admobPlatVirIds = Collections.synchronizedList(new ArrayList<>());

  public int rotaTimeout = 0;

  public int w;

  public int h;

  public int showOutTime = 2;

  public double price = 0.0;

  public double rate = 7.15;

  public String currency = "USD";

  @Override
  public String toString() {
    // Logs only platId, adIdVals, percent and priority.
    return String.format("platId=%s, adIdVals=%s, percent=%s, priority=%s",platId,adIdVals,percent,priority);
  }

  /**
   * Creates a new PlatConfig and assigns each of the 27 fields from this instance, w and h
   * included; a field added to the class must be added here too, or copies will keep its default.
   */
  public PlatConfig deepClone() {

    PlatConfig platConfig = new PlatConfig();

    platConfig.platId = this.platId;
    platConfig.adzPlat = this.adzPlat;
    platConfig.adIdVals = this.adIdVals;
    platConfig.groupId = this.groupId;
    platConfig.priority = this.priority;
    platConfig.percent = this.percent;
    platConfig.reqInter = this.reqInter;
    platConfig.banShowTime = this.banShowTime;
    platConfig.vSplaShowTm = this.vSplaShowTm;
    platConfig.clickAreaLegal = this.clickAreaLegal;
    platConfig.doublePop = this.doublePop;
    platConfig.timesLimit = this.timesLimit;
    platConfig.clsbtnPosition = this.clsbtnPosition;
    platConfig.clsbtnSize = this.clsbtnSize;
    platConfig.ensure = this.ensure;
    platConfig.maxReqFailTimes = this.maxReqFailTimes;
    platConfig.retryTimes = this.retryTimes;
    platConfig.sharePercent = this.sharePercent;
    platConfig.platType = this.platType;
    platConfig.admobPlatVirIds = this.admobPlatVirIds;
    platConfig.rotaTimeout = this.rotaTimeout;
    platConfig.showOutTime = this.showOutTime;
    platConfig.price = this.price;
    platConfig.rate = this.rate;
    platConfig.currency = this.currency;
    platConfig.w = this.w;
    platConfig.h = this.h;

    return platConfig;
  }



}
