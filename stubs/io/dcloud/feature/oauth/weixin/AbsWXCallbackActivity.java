// Plain stand-in for the app framework's WeChat callback, which no registry serves. The framework
// would hand the result on to its login feature; that is not rebuilt: this takes it, logs it and finishes.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class AbsWXCallbackActivity extends Activity {
    /** Extras the WeChat app's result carries: its error code and, for a login, the code. */
    public static final String EXTRA_ERR_CODE = "wx_err_code";
    public static final String EXTRA_CODE = "wx_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Log.i("wxcallback", "errCode=" + intent.getIntExtra(EXTRA_ERR_CODE, 0) + " code=" + intent.getStringExtra(EXTRA_CODE));
        finish();
    }
}
