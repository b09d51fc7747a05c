package ad.loader;

/**
 * An ad request, as an AdProvider serves it.
 */
public interface AdRequest {
}
