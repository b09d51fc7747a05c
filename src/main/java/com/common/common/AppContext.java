package com.common.common;

import android.content.Context;

public class AppContext {
    public static Context getContext() {
        return UserApp.curApp();
    }
}
