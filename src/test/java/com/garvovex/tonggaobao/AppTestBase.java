package com.garvovex.tonggaobao;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test against the app as the manifest joins it, with the stand-in server on a free loopback
 * port behind RetrofitUrlManager's global domain.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StandInServer server;
    protected Application app;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(0);
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
    }

    @After
    public void stopServer() {
        settle();
        server.stop();
    }

    /** Stores the session the app's login keeps, as the server gives it for this WeChat code. */
    protected void loginAs(String wechatCode) {
        JsonObject login = post("login/android", "code", wechatCode, "pushId", "test-push-id");
        String token = login.getAsJsonObject("userInfo").get("token").getAsString();
        com.jess.arms.c.c_2.a(app, "is_login", true);
        com.jess.arms.c.c_2.a(app, "token", token);
        com.jess.arms.c.c_2.a(app, "is_new", login.get("isNew") + "");
        java.util.List<String> fee = new java.util.ArrayList<>();
        login.getAsJsonArray("fee").forEach(e -> fee.add(e.getAsString()));
        com.jess.arms.c.c_2.a(app, "fee", fee.toString());
        com.jess.arms.c.c_2.a(app, "user_model", post("my/profile", "token", token).toString());
    }

    protected String token() {
        return com.jess.arms.c.c_2.a(app, "token");
    }

    /** Posts a form straight to the stand-in server and answers its JSON reply. */
    protected JsonObject post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + "/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the app's HTTP calls are done and nothing is left to run for a
     * while (at most ten seconds).
     */
    protected void settle() {
        OkHttpClient client = com.jess.arms.c.a_2.b(app).f();
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = client.dispatcher().runningCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = now;
            } else if (now - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
