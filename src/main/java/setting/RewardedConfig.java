package setting;

/**
 * The rewarded slot settings that a video adapter is built with.
 */
public class RewardedConfig {
}
