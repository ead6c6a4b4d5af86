/*
 * Checks the global configuration by what it does to a running app: an activity's toolbar title is
 * filled from its "title" extra, and a fragment added to any activity is retained.
 */
package com.garvovex.tonggaobao.start;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J01: the application joins GlobalConfiguration's parts as the manifest names it. */
public class AppStartTest extends AppTestBase {

    @Test
    public void appStartInstallsTheGlobalConfiguration() {
        // ToolbarLifecycleCallbacks wires every activity's toolbar: title from the extras.
        Intent intent = new Intent(app, WebActivity.class)
                .putExtra("url", server.url() + "/h5/aboutUs").putExtra("title", "关于我们");
        // setup() runs the activity through create, start and resume, so the lifecycle callbacks
        // have all run before the title is read.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("关于我们", text(web, R.id.tv_toolbar_title));

        // The fragment callback keeps every fragment across configuration changes.
        Fragment fragment = new Fragment();
        web.getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();
        // A new Fragment does not retain itself, so true here can only come from the fragment
        // callback.
        assertTrue(fragment.getRetainInstance());
    }
}
