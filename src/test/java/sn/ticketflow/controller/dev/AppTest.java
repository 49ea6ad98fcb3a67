/*
 * Robolectric tests check the app's built resources against the running test application: the
 * generated resource table, the manifest's label, icon and themes, and the dev-server address
 * values. Each test instance reads from one application Context and its Resources.
 */
package sn.ticketflow.controller.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Resource id fields are static, so getInt reads them with a null instance.
        int id = field.getInt(null);
        // The nested class's simple name, such as drawable, must equal the resource type name the
        // id resolves to.
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
        // Drawables and mipmaps must load, raw resources must open as a stream; other types are
        // checked by name only.
        if (type == R.drawable.class || type == R.mipmap.class) {
          assertNotNull(res.getDrawable(id, null));
        } else if (type == R.raw.class) {
          res.openRawResource(id).close();
        }
      }
    }
  }

  @Test
  public void appStartsWithItsManifestAndThemes() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("Controller", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    // A missing colorPrimary attribute would read as the default 0 and fail unless the color
    // itself is 0.
    assertEquals(res.getColor(R.color.colorPrimary, null),
        app.obtainStyledAttributes(R.style.AppTheme, new int[] {android.R.attr.colorPrimary}).getColor(0, 0));
    TypedArray splash = app.obtainStyledAttributes(R.style.Theme_App_SplashScreen,
        new int[] {android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    // Indexes 0 and 1 follow the order of the attribute array above.
    assertEquals(res.getColor(R.color.splashscreen_background, null), splash.getColor(0, 0));
    assertEquals(R.drawable.splashscreen_logo, splash.getResourceId(1, 0));
  }

  @Test
  public void devServerIsOnThisMachine() {
    // Host string and port integer are joined, so the ip must be localhost and the port 8081.
    assertEquals("localhost:8081",
        res.getString(R.string.react_native_dev_server_ip) + ":" + res.getInteger(R.integer.react_native_dev_server_port));
  }
}
