/*
 * Launches three DDShareActivity classes from different packages under Robolectric and checks what
 * each one broadcasts. Each launch uses an intent with DingTalk extras, which DDShareApiFactory
 * turns into a request or a response. start clears the application's recorded broadcasts, launches
 * the activity, checks whether it is finishing and returns what was sent. assertBroadcast adds
 * that exactly one broadcast goes out, with a fixed action and package and an expected code and
 * message. Login results and share results map to different codes.
 */
package uni.UNIF9ADB00.ddshare;

import static com.android.dingtalk.share.ddsharemodule.DDShareApiFactory.EXTRA_AUTH_CODE;
import static com.android.dingtalk.share.ddsharemodule.DDShareApiFactory.EXTRA_ERR_CODE;
import static com.android.dingtalk.share.ddsharemodule.DDShareApiFactory.EXTRA_ERR_STR;
import static com.android.dingtalk.share.ddsharemodule.DDShareApiFactory.EXTRA_REQUEST;
import static com.android.dingtalk.share.ddsharemodule.DDShareApiFactory.EXTRA_RESP_TYPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DDShareActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * errStr may be null; the null is stored and reads back as null.
     */
    private static Intent result(int type, int errCode, String errStr) {
        return new Intent().putExtra(EXTRA_RESP_TYPE, type).putExtra(EXTRA_ERR_CODE, errCode).putExtra(EXTRA_ERR_STR, errStr);
    }

    private List<Intent> start(Class<? extends Activity> activity, Intent intent, boolean finishes) {
        // Clearing first keeps broadcasts from an earlier launch in the same test out of the
        // returned list.
        shadowOf(app).clearBroadcastIntents();
        assertEquals(finishes, Robolectric.buildActivity(activity, intent).setup().get().isFinishing());
        return shadowOf(app).getBroadcastIntents();
    }

    private void assertBroadcast(Class<? extends Activity> activity, Intent intent, int code, String msg) {
        List<Intent> sent = start(activity, intent, true);
        assertEquals(1, sent.size());
        Intent broadcast = sent.get(0);
        assertEquals("ddauthshare", broadcast.getAction());
        assertEquals("uni.UNIF9ADB00", broadcast.getPackage());
        // The default 999 matches none of the expected codes, so a missing code extra fails the
        // test instead of reading as 0.
        assertEquals(code, broadcast.getIntExtra("code", 999));
        assertEquals(msg, broadcast.getStringExtra("msg"));
    }

    @Test
    public void loginResultIsBroadcastWithAuthCodes() {
        Class<DDShareActivity> activity = DDShareActivity.class;
        // Type 100 is a login: 0 maps to 101 with the auth code as message, -2 to 102 with a fixed
        // message, and -3 to 103 with the error string.
        assertBroadcast(activity, result(100, 0, null).putExtra(EXTRA_AUTH_CODE, "auth-123"), 101, "auth-123");
        assertBroadcast(activity, result(100, -2, "cancel"), 102, "授权取消");
        assertBroadcast(activity, result(100, -3, "denied"), 103, "denied");
    }

    @Test
    public void shareResultIsBroadcastWithShareCodes() {
        Class<uni.UNIBD66E2E.ddshare.DDShareActivity> activity = uni.UNIBD66E2E.ddshare.DDShareActivity.class;
        // Type 1 is a share: 0 maps to 0 and -2 to -1, each with a fixed message, while -1 maps to
        // -2 with the error string after the failure prefix.
        assertBroadcast(activity, result(1, 0, null), 0, "分享成功");
        assertBroadcast(activity, result(1, -2, null), -1, "用户取消分享");
        assertBroadcast(activity, result(1, -1, "no network"), -2, "分享失败:no network");
    }

    @Test
    public void requestBroadcastsNothing() {
        Intent request = new Intent().putExtra(EXTRA_REQUEST, true);
        // The request extra makes the handler get onReq, and the activity is expected to stay open
        // and send nothing.
        assertTrue(start(uni.UNIC3C11EC.ddshare.DDShareActivity.class, request, false).isEmpty());
    }

    @Test
    public void numericAppKeyIsBroadcastAsFailure() {
        // Robolectric sets up a fresh package manager for each test, so this integer app key lasts
        // only for this test.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("dingtalk:appid", 412345);
        for (Class<? extends Activity> activity : List.of(DDShareActivity.class,
                uni.UNIBD66E2E.ddshare.DDShareActivity.class, uni.UNIC3C11EC.ddshare.DDShareActivity.class)) {
            List<Intent> sent = start(activity, result(100, 0, null), true);
            assertEquals(1, sent.size());
            // Even a login result is expected to give the share failure code and the exception's
            // class name.
            assertEquals(-2, sent.get(0).getIntExtra("code", 999));
            assertTrue(sent.get(0).getStringExtra("msg").startsWith("分享失败:java.lang.ClassCastException"));
        }
    }
}
