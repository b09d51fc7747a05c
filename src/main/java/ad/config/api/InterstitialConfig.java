/*
 * Marks interstitial slot configs under AdzConfig; it declares no methods.
 */
package ad.config.api;

public interface InterstitialConfig extends AdzConfig {
}
