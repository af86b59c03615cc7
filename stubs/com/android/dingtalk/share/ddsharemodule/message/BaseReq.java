// Stand-in for DingTalk's share SDK, which no registry serves: a request from the DingTalk app.
package com.android.dingtalk.share.ddsharemodule.message;

public class BaseReq {
}
