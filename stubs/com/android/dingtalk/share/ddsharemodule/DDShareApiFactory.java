// Stand-in for DingTalk's share SDK, which no registry serves: only the members the app calls.
// Reads the extras below from the intent that the DingTalk app starts the callback with.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;

public final class DDShareApiFactory {
    /** Present on a request from DingTalk. */
    public static final String EXTRA_REQUEST = "dd_request";
    /** A response's type: 100 is a login (SendAuth), anything else a share. */
    public static final String EXTRA_RESP_TYPE = "dd_resp_type";
    public static final String EXTRA_ERR_CODE = "dd_err_code";
    public static final String EXTRA_ERR_STR = "dd_err_str";
    /** A login's auth code. */
    public static final String EXTRA_AUTH_CODE = "dd_auth_code";

    private DDShareApiFactory() {
    }

    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        return (intent, handler) -> {
            if (intent.hasExtra(EXTRA_REQUEST)) {
                handler.onReq(new BaseReq());
                return true;
            }
            if (!intent.hasExtra(EXTRA_RESP_TYPE)) {
                return false;
            }
            int type = intent.getIntExtra(EXTRA_RESP_TYPE, 0);
            BaseResp resp;
            if (type == SendAuth.Resp.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                resp = auth;
            } else {
                resp = new BaseResp(type);
            }
            resp.mErrCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            resp.mErrStr = intent.getStringExtra(EXTRA_ERR_STR);
            handler.onResp(resp);
            return true;
        };
    }
}
