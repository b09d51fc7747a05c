/*
 * A Provider that must supply a non-null AdRequest through getRequest.
 */
package ad.loader;

import org.jetbrains.annotations.NotNull;

public interface AdProvider extends Provider {

    @NotNull
    AdRequest getRequest();

}
