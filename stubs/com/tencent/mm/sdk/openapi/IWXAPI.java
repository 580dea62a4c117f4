// Stand-in for the WeChat open SDK (com.tencent.mm.sdk): the app's handle on the WeChat client.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Lacks the SDK's handleIntent, openWXApp and sendResp.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** Whether the WeChat package (com.tencent.mm) is installed. */
    boolean isWXAppInstalled();

    boolean sendReq(SendAuth.Req req);
}
