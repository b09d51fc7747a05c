/*
 * Application class that installs MultiDex when the base context attaches. On create, it logs,
 * notifies DexBridge, and then runs the parent onCreate through a static helper.
 */
package cat.food.combine.merge.games;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class GameApp extends com.common.game.unity.GameApp {
    public static void safedkGameAppOnCreate(GameApp app) {
        app.superOnCreate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so secondary dex files load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcat/food/combine/merge/games/GameApp;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        safedkGameAppOnCreate(this);
    }

    private void superOnCreate() {
        super.onCreate();
    }
}
