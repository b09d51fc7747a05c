package ad.config;

/**
 * spaceTime and interOtherItst hide the BaseAdConfig field of the same name. Code holding a
 * BaseAdConfig reference reads the base field, not the banner default.
 */
public class BannerConfig extends BaseAdConfig {
    /**
     *  刷新时间 单位：秒 30
     */
    public double banRefreshTime = 30;

    /**
     * 关闭按钮
     */
    public int closeBtn = 0;

    /**
     * 横幅广告关闭时间 60.0
     */
    public double banCloseTime = 60.0;

    /**
     * 每次请求bid广告平台的超时时间，bidtimeout
     */
    public double bidTime0ut = 3.0;
    /**
     * 展示后至少隔多少时间重新请求 秒
     */
    public double spaceTime = 30;
    /**
     * 后台返回广告，至少隔time时间，才可以展示广告
     */
    public double interOtherItst = 0.0;
    /**
     * banner类型:在线(默认)0、离线1；不开启隔离2
     */
    public int bannerType = 0;

    /**
     * 提前请求时间 bidAdvanceTime 秒
     */
    public double bidAdvanceTime = 10.0;
    /**
     * 刷新轮询前至少隔多久才可以展示 banInRotaSpaceTime 秒
     */
    public double banShowInterTime = 0.0;

}
