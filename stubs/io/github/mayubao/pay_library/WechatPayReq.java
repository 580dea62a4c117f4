// Stand-in for the pay_library (io.github.mayubao.pay_library): a WeChat pay request; the order fields go nowhere, as no WeChat client is reached.
package io.github.mayubao.pay_library;

import android.app.Activity;

public class WechatPayReq {
    private OnWechatPayListener listener;

    public WechatPayReq setOnWechatPayListener(OnWechatPayListener listener) {
        this.listener = listener;
        return this;
    }

    public OnWechatPayListener getOnWechatPayListener() {
        return listener;
    }

    public interface OnWechatPayListener {
        void onPaySuccess(int errorCode);

        /** -1: failed (here: always, unless a test set paid); -2: cancelled by the user. */
        void onPayFailure(int errorCode);
    }

    public static class Builder {
        public Builder with(Activity activity) {
            return this;
        }

        /**
         * Every setter here drops its value; the library keeps them to fill the pay request it
         * sends to the WeChat app.
         */
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            return this;
        }

        public Builder setSign(String sign) {
            return this;
        }

        public WechatPayReq create() {
            return new WechatPayReq();
        }
    }
}
