// Stand-in for the billing service that FashionLauncherActivity.makePurchase calls: it answers unpaid.
package stubs.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class BillingStandIn {

    public interface Listener {
        void onResult(boolean paid);
    }

    /** False: every purchase is unpaid. Only code among the tests (package stubs.billing) may set it. */
    static boolean paid;

    /**
     * Answers on the main thread after this returns, as a purchase flow would.
     */
    public static void purchase(Activity activity, String productId, Listener listener) {
        boolean result = paid;
        Log.d("BillingStandIn", productId + (result ? ": paid" : ": unpaid"));
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }
}
