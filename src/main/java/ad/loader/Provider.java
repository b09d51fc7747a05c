package ad.loader;

/**
 * Base type of the ad providers.
 */
public interface Provider {
}
