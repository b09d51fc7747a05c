/*
 * Holds one ad slot's parameters as public mutable fields with defaults, so an instance is usable
 * before any value is set; toString reports a subset of them for logging.
 */
package ad.config;

public class AdzParams {
  /**
   * 广告位标识
   */
  public String adzId = "";
  /**
   * 广告类型
   */
  public int adzType = -1;
  /**
   * 广告位联合类型
   */
  public int adzUnionType = 0;
  /**
   * 广告位Code
   */
  public String adzCode = "";
  /**
   * Kept as a comma-separated string of four zeros by default; nothing in this class parses it.
   */
  public String timesLimit = "0,0,0,0";
  /**
   * 广告平台(0:admob) 默认值 admob
   */
  public int platformId = 0;
  /**
   * 广告平台标识
   */
  public int adzPlat = 0;

  public int pPlatId = 0;
    /**
     * 累次展示后，插屏score次  0：就展示  insertpage
     */
    public int playinters = 0;
  public String virId = "";
  public int bidding;

  public int showTimeOut = 2;

  /**
   * VIP管理组标识
   **/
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

  @Override
  public String toString() {
    // Seven fields are logged; adzCode, timesLimit, bidding, showTimeOut and the grouping and
    // reserved fields are left out.
    return String.format("adzId=%s, adzType=%s, adzUnionType=%s, platformId=%s, pPlatId=%s, playinters=%s, virId=%s",
        adzId, adzType, adzUnionType, platformId, pPlatId,playinters,virId);
  }
}
