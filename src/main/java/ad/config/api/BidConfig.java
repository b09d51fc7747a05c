/*
 * Marks bidding configs directly under Config, not under AdConfig.
 */
package ad.config.api;

public interface BidConfig extends Config {
}
