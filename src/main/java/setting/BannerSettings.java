package setting;

/**
 * The banner slot settings that a banner adapter is built with.
 */
public class BannerSettings {
}
