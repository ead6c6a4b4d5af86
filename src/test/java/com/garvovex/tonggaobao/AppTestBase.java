/*
 * Base for Robolectric tests that drive the app against a StandInServer. Before each test it
 * starts the server and points RetrofitUrlManager's global domain at it; after each test it
 * settles pending work and stops the server. Helpers log in by posting straight to the server and
 * writing the same SharedPreferences keys the app reads. Others open activities, pump the main
 * looper until HTTP calls finish, and read rows, texts, toasts and dialogs from the screen. Tests
 * call settle, draw or click after an action so that replies have arrived before they assert.
 */
package com.garvovex.tonggaobao;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
import com.garvovex.tonggaobao.mvp.ui.widget.SweetAlert.SweetAlertDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test against the app as the manifest joins it, with the stand-in server on a free loopback
 * port behind RetrofitUrlManager's global domain; opens its screens the way the app does and reads
 * what they show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StandInServer server;
    protected Application app;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        // goOnline reads server.url(), so it has to run after the server has started.
        server = StandInServer.start(0);
        goOnline();
    }

    /**
     * FileProvider keeps the roots it read in a static map, but each test has its own storage
     * folders; the avatar editor asks FileProvider for a uri as soon as it opens.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The cache field is private and static in FileProvider, so it can only be reached through
        // reflection; if the field is absent, getDeclaredField throws and every test fails in
        // setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        // Settling first drains the app's pending HTTP calls and looper tasks, so they don't run
        // against a server that has already stopped.
        settle();
        server.stop();
    }

    /** Stores the session the app's login keeps, as the server gives it for this WeChat code. */
    protected void loginAs(String wechatCode) {
        // The login reply carries userInfo.token, isNew and a fee array. Each is written under the
        // preference key the app reads, and the profile is then fetched with the new token and
        // stored whole as user_model.
        JsonObject login = post("login/android", "code", wechatCode, "pushId", "test-push-id");
        String token = login.getAsJsonObject("userInfo").get("token").getAsString();
        DataHelper.setBooleanSF(app, "is_login", true);
        DataHelper.setStringSF(app, "token", token);
        // isNew is stored as its JSON text, so true becomes "true" and a JSON string would keep
        // its quotes.
        DataHelper.setStringSF(app, "is_new", login.get("isNew") + "");
        java.util.List<String> fee = new java.util.ArrayList<>();
        login.getAsJsonArray("fee").forEach(e -> fee.add(e.getAsString()));
        // List.toString gives the bracketed, comma-separated form, e.g. [a, b].
        DataHelper.setStringSF(app, "fee", fee.toString());
        DataHelper.setStringSF(app, "user_model", post("my/profile", "token", token).toString());
    }

    /** Gives the device the WeChat app (package com.tencent.mm), which sharing and WeChat's answers need. */
    protected void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // Registering the package in the shadow package manager makes checks for an installed
        // WeChat pass.
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** Logs in as 婷婷 (no audit in the seed) and sends her real-name audit, which the server keeps pending. */
    protected void loginWithPendingAudit() {
        loginAs("code_tingting");
        // The audit post uses the token that loginAs has just stored, so the login must come
        // first.
        post("user/audit", "token", token(), "fullname", "赵婷", "mobile", "13800001005", "id_no", "330106200001150021",
                "id_card1", "http://cdn.media-host.example/idcard/1005/1.png", "id_card2", "http://cdn.media-host.example/idcard/1005/2.png");
    }

    /** Points the app's requests at a loopback port nothing listens on, as if the network were down. */
    protected void goOffline() {
        // Calls then fail with connection errors, which drives the screens into their error
        // handling until goOnline is called.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:1");
    }

    /** Points the app's requests at the stand-in server again; a request retried after this gets through. */
    protected void goOnline() {
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
    }

    protected String token() {
        return DataHelper.getStringSF(app, "token");
    }

    /** The cached own user (SharedPreferences "user_model") as the app now holds it. */
    protected JsonObject cachedUser() {
        // Relies on a prior loginAs, which is what stores user_model.
        return JsonParser.parseString(DataHelper.getStringSF(app, "user_model"))
                .getAsJsonObject().getAsJsonObject("userInfo");
    }

    /**
     * What the server now holds: the first row of the collection whose fields have these values
     * (name, value, ...), or null.
     */
    protected JsonObject held(String collection, String... fields) {
        for (JsonElement element : server.snapshot().getAsJsonArray(collection)) {
            JsonObject row = element.getAsJsonObject();
            boolean match = true;
            // fields holds name/value pairs, so i steps by two and the loop stops at the first
            // mismatch. Values are compared as strings, e.g. held("notices", "id", "12") returns
            // the first notices row whose id reads "12". A row without a named field makes get
            // return null and throws.
            for (int i = 0; i < fields.length && match; i += 2) {
                match = fields[i + 1].equals(row.get(fields[i]).getAsString());
            }
            if (match) {
                return row;
            }
        }
        return null;
    }

    /** Posts a form straight to the stand-in server and answers its JSON reply. */
    protected JsonObject post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        // fields are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
        // last name.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + "/" + path).post(form.build()).build();
        // try-with-resources closes the response, and a network failure becomes an AssertionError,
        // so callers need not declare IOException.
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
        // Uses the app's own OkHttpClient, so its dispatcher reports exactly the app's calls in
        // flight.
        OkHttpClient client = ArmsUtils.obtainAppComponentFromContext(app).okHttpClient();
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each pass idles the looper and then checks for running HTTP calls or queued looper
            // tasks. Any such activity resets quietSince, and only 300 ms with neither ends the
            // wait; e.g. a reply posting back at 200 ms restarts the count.
            boolean busy = client.dispatcher().runningCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = now;
            } else if (now - quietSince > 300) {
                return;
            }
            try {
                // The short sleep gives OkHttp's threads time to finish and post their results
                // before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before returning, so the caller can still see it.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Settles the app, then lets the screen lay itself out (lists bind their rows on layout). */
    protected void draw() {
        settle();
        // idleFor advances the main looper's clock by 100 ms so that delayed tasks run; the second
        // settle then waits for any requests those tasks start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    /**
     * Draws until the condition holds (at most twenty seconds): for work on threads and clients the
     * app does not track.
     */
    protected void awaitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        // The condition is checked before each draw, so a condition that already holds returns at
        // once. On timeout the method returns silently, and the caller's assert reports the
        // failure.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            draw();
        }
    }

    /** Starts the screen with the intent the app built and waits for its first replies. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the app-built intent at this screen, and setup drives the activity
        // through its lifecycle until it is visible before settle waits for the first replies.
        T activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen with the extras its callers put (String values, or Boolean) and waits for its requests. */
    protected <T extends Activity> T open(Class<T> screen, Object... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            // Extras come as key/value pairs; any value that is not a Boolean is cast to String,
            // so other types throw ClassCastException.
            if (extras[i + 1] instanceof Boolean) {
                bundle.putBoolean((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                bundle.putString((String) extras[i], (String) extras[i + 1]);
            }
        }
        return open(screen, new Intent().putExtras(bundle));
    }

    /** Logs in with this WeChat code, starts MainActivity and waits for every tab's first load. */
    protected MainActivity openMain(String wechatCode) {
        loginAs(wechatCode);
        return open(MainActivity.class, new Intent());
    }

    /** The activity the app asked to start last (shared by all screens), or null. */
    protected Intent nextStarted() {
        // Each call takes the next intent off the shadow's queue, so one call consumes one start.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The list of a screen or tab, laid out tall enough to show every row. */
    protected static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Measuring at exactly 1080 by 8000 px and then laying out makes the RecyclerView bind a
        // holder for every row that fits, so findViewHolderForAdapterPosition can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** The row at position, laid out as the user sees it. */
    protected static View row(View root, int position) {
        // A position with no bound holder makes this throw NullPointerException.
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(Activity activity, int position) {
        return row(activity.getWindow().getDecorView(), position);
    }

    protected static int rowCount(View root) {
        // Counts the adapter's items rather than laid-out rows, so no layout is needed.
        return ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    protected static int rowCount(Activity activity) {
        return rowCount(activity.getWindow().getDecorView());
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Taps the view, then lets the app answer and the screen lay itself out. */
    protected void click(View view) {
        view.performClick();
        draw();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The bottom sheet (PickerDialogBuilder, share sheet) shown last. */
    protected View sheet() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** The last dialog of this type still open, or null. */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest and skips dismissed ones, so the most
        // recent open instance wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    /** The last alert still open, with its texts. */
    protected static SweetAlertDialog alert() {
        return dialog(SweetAlertDialog.class);
    }

    /** Taps the dialog's confirm button and waits for what it sends. */
    protected void confirm(Dialog dialog) {
        // button1 is the platform's positive-button id; a dialog whose layout lacks it makes
        // findViewById return null here.
        dialog.findViewById(android.R.id.button1).performClick();
        settle();
    }
}
