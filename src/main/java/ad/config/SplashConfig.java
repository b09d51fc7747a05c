package ad.config;

public class SplashConfig extends BaseAdConfig{

    /**
     * 是否显示跳过的boolean
     */
    public int skipBtn = 1;
    /**
     * 开屏最大等待时间(做超时用) 默认5秒 splashsdtime
     */
    public double showMaxTime = 5.0;
    /**
     * 是否开启热启 0 默认值 不开启   1-开启
     */
    public int hotsplash = 0;

    /**
     * Replaces the inherited reqOutTime default of 8.0 seconds with 3.0 for splash ads.
     */
    public SplashConfig() {
        /**
         * 开屏请求时间 3秒 splashreqotitme
         */
        reqOutTime = 3.0;
    }

}
