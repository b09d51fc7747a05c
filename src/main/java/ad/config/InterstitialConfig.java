package ad.config;

/**
 * 插屏广告配置
 */
public class InterstitialConfig extends BaseAdConfig {

    /**
     * 累次展示后，插屏score次  0：就展示  insertpage
     */
    public int playinters = 0;
    /**
     * 插屏需要骨架屏倒计时 5.0s
     */
    public double countDown = 5.0;
    /**
     * 后台返回广告，至少隔time时间，才可以展示广告   5.0
     */
    public double interOtherItst = 5;
    /**
     * 每次请求bid广告平台的超时时间，bidtimeout
     */
    public double bidTime0ut = 10.0;

}
