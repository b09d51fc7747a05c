package ad.loader;

import d3.AdRequest;

import o2.Provider;

import org.jetbrains.annotations.NotNull;

public interface AdProvider extends Provider {

    /**
     * Returns the request this provider serves; never null.
     */
    @NotNull
    AdRequest getRequest();

}
