/*
 * Launch screen that opens GameAct after the parent's initialization, whether it succeeds or
 * fails.
 */
package cat.food.combine.merge.games;

import com.common.common.UserApp;
import com.common.game.BaseStartActivity;

public class StartAct extends BaseStartActivity {
    @Override
    public void initFail() {
        // On failure, the launch is skipped if this activity is already finishing.
        if (isFinishing()) {
            return;
        }

        UserApp.startActivityNoAnima(this, GameAct.class, true, null);
    }

    @Override
    public void initSuccess() {
        UserApp.startActivityNoAnima(this, GameAct.class, true, null);
    }
}
