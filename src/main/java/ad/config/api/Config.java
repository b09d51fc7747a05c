/*
 * Root marker interface of the config hierarchy; it declares no members.
 */
package ad.config.api;

public interface Config {
}
