// Stand-in for the WeChat open SDK (com.tencent.mm.sdk): the login-authorisation request.
package com.tencent.mm.sdk.modelmsg;

public class SendAuth {
    /**
     * Extends no BaseReq, unlike the SDK's Req.
     */
    public static class Req {
        public String scope;
        public String state;
    }
}
