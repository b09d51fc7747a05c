/*
 * Exposes four JavaScript-callable methods to a WebView page; each logs the call under name and
 * forwards it to the JsCallListener when one is set.
 */
package js.bridge;

import android.webkit.JavascriptInterface;

import com.common.common.utils.LogUtil;

import webview.JsCallListener;

public class JsBridge {
    protected JsCallListener listener;

    /**
     * Used as the log tag; it is public and non-final, so it can be changed after construction.
     */
    public String name ="BaseJsObject";
    public JsBridge(JsCallListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onNewEvent( String eventId, String properties) {
        LogUtil.i(name, "onNewEvent....> eventId : " + eventId + ",properties : " + properties);
        // With no listener, the event is only logged.
        if(this.listener != null ){
            listener.reportEvent(eventId,properties);
        }
    }

    @JavascriptInterface
    public void jsCallMobileFinishActivity() {
        LogUtil.i(name,"jsCallMobileFinishActivity....> ");
        if(this.listener != null ){
            listener.finishActivity();
        }
    }

    @JavascriptInterface
    public String jsCallMobileGetAppName() {
        LogUtil.i(name, "jsCallMobileGetAppName....>");
        if(this.listener != null ){
           return  listener.getAppName();
        }
        // Falls back to an empty string when no listener is set.
        return "";
    }

    @JavascriptInterface
    public void jsCallMobileShowToast(String message) {
        LogUtil.i(name, "jsCallMobileShowToast....> " + message);
        if(this.listener != null ){
            listener.showToast(message);
        }
    }
}
