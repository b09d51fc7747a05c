/*
 * Starts the app from its launcher intent under Robolectric and follows it to the game screen. The
 * first test builds the launcher activity and takes the intent that activity started next. It
 * checks that the launcher activity finishes itself and that the intent targets GameAct with no
 * animation. It then builds GameAct from that intent and prints its view tree. The second test
 * builds GameAct alone and expects the app to count as restored, the opposite of the launcher
 * path.
 */
package cat.food.combine.merge.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.common.common.UserApp;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, and prints the activity that shows and its views.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartEndsOnTheGameScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApp);
        // The launcher activity is looked up from the manifest rather than named, so the test
        // follows whatever the manifest marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // Robolectric records started activities instead of starting them, so the next activity is
        // built by hand below.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertTrue(start.isFinishing());
        assertEquals(GameAct.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);

        Activity showing = Robolectric.buildActivity(GameAct.class, next).setup().get();
        ViewGroup content = showing.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertFalse(UserApp.curApp().isRestored());

        System.out.println("showing: " + showing.getClass().getName() + " (" + start.getClass().getSimpleName()
                + " finished: " + start.isFinishing() + ")");
        print(showing.getWindow().getDecorView(), "  ");
    }

    @Test
    public void gameScreenWithoutStartUpIsRestored() {
        Robolectric.buildActivity(GameAct.class).setup();
        assertTrue(UserApp.curApp().isRestored());
    }

    private static void print(View view, String indent) {
        // Sizes are the ones Robolectric's layout pass gave; each level of nesting is indented by
        // two more spaces.
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
