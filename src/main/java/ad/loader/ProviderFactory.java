/*
 * Turns a non-null AdRequest into a non-null AdProvider through createAdProvider.
 */
package ad.loader;

import org.jetbrains.annotations.NotNull;

public interface ProviderFactory {

    @NotNull
    AdProvider createAdProvider(@NotNull AdRequest request);

}
