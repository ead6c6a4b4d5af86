package com.garvovex.tonggaobao.start;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01: the application joins GlobalConfiguration's parts as the manifest names it. */
public class AppStartTest extends AppTestBase {

    @Test
    public void appStartInstallsTheGlobalConfiguration() {
        // AppInitializer configured the downloader with the application.
        assertNotNull(zlc.season.rxdownload3.core.b_2.c.context());

        // ToolbarLifecycleCallbacks wires every activity's toolbar: title from the extras.
        Intent intent = new Intent(app, WebActivity.class)
                .putExtra("url", server.url() + "/h5/aboutUs").putExtra("title", "关于我们");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("关于我们", text(web, R.id.tv_toolbar_title));

        // The fragment callback keeps every fragment across configuration changes.
        Fragment fragment = new Fragment();
        web.getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();
        assertTrue(fragment.getRetainInstance());

        // ResponseErrorHandler is the app's RxErrorHandler listener: a failed request ends in a toast.
        new ErrorHandleSubscriber<Object>(com.jess.arms.c.a_2.b(app).d()) {
            @Override
            public void onNext(Object o) {
            }
        }.onError(new UnknownHostException("api.service.example"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络不可用", toast());
    }
}
