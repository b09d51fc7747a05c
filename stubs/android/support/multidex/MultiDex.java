/*
 * Stand-in for the support library's MultiDex, which is not served from Maven Central. On SDK 21
 * and later the runtime loads every dex file itself, so there is nothing to install.
 */
package android.support.multidex;

import android.content.Context;

public class MultiDex {
    /**
     * Empty, unlike the support library, which installs extra dex files on SDK levels below 21.
     */
    public static void install(Context context) {
    }
}
