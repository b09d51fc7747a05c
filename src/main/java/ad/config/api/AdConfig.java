/*
 * Marks ad configurations; it adds no methods to Config.
 */
package ad.config.api;

public interface AdConfig extends Config {

}
