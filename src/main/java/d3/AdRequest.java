package d3;

/**
 * An ad request, as an AdProvider serves it.
 */
public interface AdRequest {
}
