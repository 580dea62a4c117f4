// Stand-in for the pay_library (io.github.mayubao.pay_library): no payment service is here, so every request answers unpaid on the main thread; only a test's setPaidForTest(true) makes it answer paid.
package io.github.mayubao.pay_library;

import android.os.Handler;
import android.os.Looper;

public class PayAPI {
    private static final PayAPI INSTANCE = new PayAPI();
    private static volatile boolean paidForTest;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static PayAPI getInstance() {
        return INSTANCE;
    }

    /** For tests only: whether the following requests answer paid. Default false. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void sendPayRequest(final WechatPayReq req) {
        // Read at send time, so the answer follows the flag as it is now, not when the posted
        // answer runs.
        final boolean paid = paidForTest;
        main.post(() -> {
            WechatPayReq.OnWechatPayListener listener = req.getOnWechatPayListener();
            if (listener == null) return;
            if (paid) listener.onPaySuccess(0);
            else listener.onPayFailure(-1);
        });
    }

    public void sendPayRequest(final AliPayReq2 req) {
        final boolean paid = paidForTest;
        main.post(() -> {
            AliPayReq2.OnAliPayListener listener = req.getOnAliPayListener();
            if (listener == null) return;
            if (paid) listener.onPaySuccess("9000");
            else listener.onPayFailure("支付失败：没有可用的支付服务");
        });
    }
}
