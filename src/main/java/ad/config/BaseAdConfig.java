package ad.config;

import gson.config.bean.local.VirIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings shared by every ad slot type; subclasses add type-specific fields. All lists are
 * synchronized wrappers, so iterating them needs the list's lock.
 */
public class BaseAdConfig {
    /**
     * 应用ID
     */
    public String appId = "";
    /**
     * 广告位code 32位 统计用的
     */
    public String adzCode = "";
    /**
     * 广告位ID
     */
    public String adzId = "";
    /**
     * 广告类型 0:banner 1:splash 2:interstitial 3:video 4:native 5:minicard
     */
    public int adzType = -1;
    /**
     * 广告联合类型，例如小卡上下滑和列表混合 0:default，无联合，1:minicard_slideflower_lokuper && minicard_list
     */
    public int adzUnionType = 0;
    /**
     * 广告位联合类型 标识小卡联合类型以下滑为主 还是以列表为主
     */
    public String adzUnionIdVals = "";
    /**
     * 流量段 本地用，后台无配置此字段
     */
    public int adzRefreshVer = 0;
    /**
     * 原生广告尺寸 默认小图标 get方式又客户端传递
     */
    public int adSize = 0;
    /**
     * 可接受广告素材类型(banner:1.image 2.html , splash :1 是开屏 2是开屏视频 , interstitial:1是  image 2.video , nativie:1是图标+大图 2是小视频)
     */
    public int acceptType = 0;
    /**
     * 广告加载超时时间 s adzoutime
     */
    public double skipOutTime = 2.0;
    /**
     * 单次请求超时时间 s bannerreqo
     */
    public double reqOutTime = 8.0;
    /**
     * 展示后至少隔多少时间重新请求 s
     */
    public double spaceTime = 0.0;
    /**
     * 开屏,banner,插屏,原生广告展示频繁延迟时间周期 s
     * interPlayInterTime
     */
    public double delayTime = 0.0;
    /**
     * 开屏,banner,插屏,原生广告展示延迟延迟时间 s
     */
    public double dayDelayTime = 0.0;
    /**
     * 优先级 数字越大优先级越高
     **/
    public int priority = -1;

    /**
     * interreqotime
     */
    public double reqInterTime = 60.0;

    /**
     * 展示次数
     */
    public String timesLimit = "0,0,0,0";
    /**
     * setId through rotaReserved mirror the same fields in AdzParams with the same defaults.
     */
    public int setId = 0;
    /**
     * 流量分组id
     **/
    public int flowGroupId = 0;
    /**
     * 轮次组id
     **/
    public int rotaId = 0;
    /**
     * 广告位预留字段
     */
    public String adzReserved = "";
    /**
     * 组预留字段
     */
    public String setReserved = "";
    /**
     * 流量分组预留字段
     */
    public String flowGroupReserved = "";
    /**
     * 轮次预留字段
     */
    public String rotaReserved = "";
    /**
     * ctm 自定义上报时机 0注册1展示
     */
    public int customReqTiming = 0;
    /**
     * ecpm断层刷新配置 banecpmdiff interecpmdiff xxecpmdiff xxx为广告位类型
     */
    public List<String> ecpmLevels = Collections.synchronizedList(new ArrayList<>());
    /**
     * 广告平台分发配置
     */
    public List<PlatConfig> adPlatDistribConfigs = Collections.synchronizedList(new ArrayList<>());
    /**
     * 外部广告平台分发配置
     */
    public List<PlatConfig> outAdPlatDistribConfigs = Collections.synchronizedList(new ArrayList<>());
    /**
     * admob平台 变现 上报 virid
     */
    public List<VirIds> admobPlatVirIds = Collections.synchronizedList(new ArrayList<VirIds>());

    /**
     * 每次请求bid广告平台的超时时间，bidtimeout
     */
    public double bidTimeOut = 10.0;
    /**
     * 每次请求bid广告平台的 virid
     */
    public List<BidConfig> bidPlatVirIds = Collections.synchronizedList(new ArrayList<>());

    /**
     * 广告位展示超时时间 s adshowtimeout
     */
    public int showOutTime = 2;

  public int timesShow;//展示次数
  public double resetPeriod;//重置时间
  public double timeLimit;//时间限制
  /**
   * AdType and amazonIds have no initializer, so they stay null until set, unlike the other string
   * fields, which default to empty.
   */
  public String AdType;
  public int admobMediationAutoInit;
    public String amazonIds;


  @Override
  public String toString() {
    // spaceTime here is this class's field, so a subclass field of that name is not printed. The
    // synchronized list's toString locks the list and prints each PlatConfig through its own
    // toString.
    return String.format("adzCode=%s, adzId=%s, adzType=%s, adzUnionType=%s,spaceTime=%s,adPlatDistribConfigs=%s", adzCode, adzId, adzType,
        adzUnionType,spaceTime,adPlatDistribConfigs.toString());
  }
}
