/*
 * Launches WXEntryActivity with a WeChat result intent, error code 0 and a login code, and expects
 * it to finish.
 */
package uni.UNIF9ADB00.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void weChatResultFinishesTheEntry() {
        Intent result = new Intent().putExtra(AbsWXCallbackActivity.EXTRA_ERR_CODE, 0).putExtra(AbsWXCallbackActivity.EXTRA_CODE, "wx-code");
        // setup() runs create, start and resume, so a finish() in any of them shows here.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, result).setup().get().isFinishing());
    }
}
