// Stand-in for DingTalk's share SDK, which no registry serves: the login (auth) result.
package com.android.dingtalk.share.ddsharemodule.message;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Resp extends BaseResp {
        public static final int TYPE = 100;
        public String code;

        public Resp() {
            super(TYPE);
        }
    }
}
