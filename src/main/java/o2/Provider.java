package o2;

/**
 * Base type of the ad providers.
 */
public interface Provider {
}
