// Stand-in for the pay_library (io.github.mayubao.pay_library): an Alipay request for a signed order; no Alipay client is reached.
package io.github.mayubao.pay_library;

import android.app.Activity;

public class AliPayReq2 {
    private OnAliPayListener listener;

    public AliPayReq2 setOnAliPayListener(OnAliPayListener listener) {
        this.listener = listener;
        return this;
    }

    public OnAliPayListener getOnAliPayListener() {
        return listener;
    }

    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayFailure(String resultInfo);

        void onPayConfirmimg(String resultInfo);

        void onPayCheck(String status);
    }

    public static class Builder {
        public Builder with(Activity activity) {
            return this;
        }

        /**
         * Drops the signed order; the library keeps it for the Alipay SDK.
         */
        public Builder setSignedAliPayOrderInfo(String signedOrderInfo) {
            return this;
        }

        public AliPayReq2 create() {
            return new AliPayReq2();
        }
    }
}
