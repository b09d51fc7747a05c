package manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.common.AppContext;

public class BiddingSdkManager {
    private static final BiddingSdkManager INSTANCE = new BiddingSdkManager();

    public static BiddingSdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Requests stop while the device has no network.
     */
    public boolean isStopRequestWithNoNet() {
        ConnectivityManager connectivity = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }
}
