/*
 * Checks that the package Robolectric installs from the manifest has the same application ID,
 * version code and version name as the generated BuildConfig constants.
 */
package uni.UNIF9ADB00;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildConfigTest {
    @Test
    public void manifestIdentityIsBuildConfigs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Flags 0 asks only for the basic PackageInfo fields, which include the name and both
        // version values.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }
}
