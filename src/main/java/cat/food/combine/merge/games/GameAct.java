/*
 * Unity game activity that hides the title bar, runs the parent setup, then calls isRestored on
 * the current app.
 */
package cat.food.combine.merge.games;

import android.os.Bundle;
import android.view.Window;

import com.common.common.UserApp;
import com.unity3d.player.UnityActivity;
import com.unity3d.player.UnityPlayer;

public class GameAct extends UnityActivity {

    public UnityPlayer mUnityPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before super.onCreate adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        UserApp.curApp().isRestored();
    }
}
