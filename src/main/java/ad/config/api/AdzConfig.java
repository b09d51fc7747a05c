/*
 * Narrows AdConfig to per-slot configs without declaring any methods.
 */
package ad.config.api;

public interface AdzConfig extends AdConfig {
}
