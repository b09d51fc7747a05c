/*
 * Adds video-slot settings to BaseAdConfig: a close-button flag, video type and bid timeout.
 */
package ad.config;

public class VideoConfig extends BaseAdConfig {
   /**
     * 关闭按钮
     */
    public int closeBtn = 0;

  public int videotype = 0;


    /**
     * 每次请求bid广告平台的超时时间，bidtimeout
     */
    public double bidTime0ut = 10.0;

}
