/*
 * Robolectric tests that check the generated resource table and the application setup read from
 * the manifest. The first test walks every nested class of R by reflection, maps each id back to
 * its type and entry name, counts them, then applies the splash theme to check two colors. The
 * second checks package, label, icon and theme.
 */
package online.elvinix.moling;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachIdOfRResolvesToTheResourceOfItsTypeAndName() throws Exception {
        Resources res = app.getResources();
        int ids = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so no instance is needed.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Dots in resource names become underscores in R fields, as Theme.App.SplashScreen
                // becomes Theme_App_SplashScreen.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                ids++;
            }
        }
        // Adding or removing any resource changes this total.
        assertEquals(40, ids);

        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        // Attribute order sets the indexes read below; an unresolved attribute yields the default
        // 0.
        TypedArray colors = theme.obtainStyledAttributes(
                new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
        assertEquals(res.getColor(R.color.splashscreen_background, null), colors.getColor(0, 0));
        assertEquals(res.getColor(R.color.colorPrimary, null), colors.getColor(1, 0));
    }

    @Test
    public void hostStartsTheAppFromItsManifest() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("online.elvinix.moling", app.getPackageName());
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }
}
