/*
 * Marks banner slot configs under AdzConfig; it declares no methods.
 */
package ad.config.api;

public interface BannerConfig extends AdzConfig {
}
