package uni.UNIF9ADB00;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: does the DingTalk or WeChat app's part. It starts the activity named by
 * -Dactivity with an intent holding each -Ddd_* or -Dwx_* value as an extra, then prints the app's log,
 * what was broadcast and whether the activity finished. Surefire's default name patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static final List<String> INT_EXTRAS = List.of(DDShareApiFactory.EXTRA_RESP_TYPE,
            DDShareApiFactory.EXTRA_ERR_CODE, AbsWXCallbackActivity.EXTRA_ERR_CODE);

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Intent intent = new Intent();
        for (String key : System.getProperties().stringPropertyNames()) {
            String value = System.getProperty(key);
            if (INT_EXTRAS.contains(key)) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (key.startsWith("dd_") || key.startsWith("wx_")) {
                intent.putExtra(key, value);
            }
        }
        Class<? extends Activity> activity = Class.forName(System.getProperty("activity")).asSubclass(Activity.class);
        Application app = RuntimeEnvironment.getApplication();
        boolean finished = Robolectric.buildActivity(activity, intent).setup().get().isFinishing();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            System.out.println("broadcast " + sent.getAction() + " to " + sent.getPackage()
                    + ": code=" + sent.getIntExtra("code", 0) + " msg=" + sent.getStringExtra("msg"));
        }
        System.out.println(activity.getName() + " finished: " + finished);
    }
}
