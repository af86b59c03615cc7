// Stand-in for DingTalk's share SDK, which no registry serves: only the members the app calls.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Intent;

public interface IDDShareApi {
    /** Hands what the DingTalk app put in the intent to the handler; false when it carries nothing of DingTalk's. */
    boolean handleIntent(Intent intent, IDDAPIEventHandler handler);
}
