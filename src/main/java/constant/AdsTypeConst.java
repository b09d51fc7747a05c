package constant;

/**
 * Ad slot types, as BaseAdConfig.adzType holds them.
 */
public class AdsTypeConst {
    public static final int ADS_TYPE_BANNER = 0;
}
