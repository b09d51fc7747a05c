/*
 * Each method answers one kind of page call: an event with its properties, closing the screen, the
 * app name, a toast.
 */
package webview;

/**
 * What a page's JavaScript asks of the app through JsBridge; the bridge's caller hands it in.
 */
public interface JsCallListener {
    void reportEvent(String eventId, String properties);

    void finishActivity();

    String getAppName();

    void showToast(String message);
}
