/*
 * Checks that each JsBridge method reaches the matching JsCallListener method with its arguments
 * and in call order. It also checks that a bridge built with a null listener ignores every call
 * and gives an empty app name.
 */
package js.bridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import webview.JsCallListener;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void eachCallReachesTheListenerAndNothingHappensWithoutOne() {
        final List<String> calls = new ArrayList<>();
        // The listener records each call as one line, so the list's order is the order in which
        // the bridge forwarded the calls.
        JsBridge bridge = new JsBridge(new JsCallListener() {
            @Override
            public void reportEvent(String eventId, String properties) {
                calls.add("event " + eventId + " " + properties);
            }

            @Override
            public void finishActivity() {
                calls.add("finish");
            }

            @Override
            public String getAppName() {
                return "Cat Food Merge";
            }

            @Override
            public void showToast(String message) {
                calls.add("toast " + message);
            }
        });
        bridge.onNewEvent("level_up", "{\"level\":3}");
        bridge.jsCallMobileFinishActivity();
        bridge.jsCallMobileShowToast("hi");
        assertEquals("Cat Food Merge", bridge.jsCallMobileGetAppName());
        assertEquals(List.of("event level_up {\"level\":3}", "finish", "toast hi"), calls);

        // Without a listener, no call may throw, and the app name falls back to an empty string.
        JsBridge noListener = new JsBridge(null);
        noListener.onNewEvent("level_up", "{}");
        noListener.jsCallMobileFinishActivity();
        noListener.jsCallMobileShowToast("hi");
        assertEquals("", noListener.jsCallMobileGetAppName());
    }
}
