package com.common.game.unity;

import com.common.common.UserApp;

/**
 * Base of a Unity game's app.
 */
public class GameApp extends UserApp {
}
