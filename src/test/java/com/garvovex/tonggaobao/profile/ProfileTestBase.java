package com.garvovex.tonggaobao.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.PopupWindow;

import com.garvovex.tonggaobao.AppTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Opening the profile screens the way the app does and reading what they show. */
abstract class ProfileTestBase extends AppTestBase {

    /**
     * FileProvider keeps the roots it read in a static map, but each test has its own storage
     * folders; the avatar editor asks FileProvider for a uri as soon as it opens.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts the screen with the extras its callers put, and waits for its first replies. */
    <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(app, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Settles the app, then lets the screen lay itself out (lists bind their rows on layout). */
    void draw() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    /** Settles the app until the condition holds (at most twenty seconds). */
    void awaitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            draw();
        }
    }

    void click(View view) {
        view.performClick();
        draw();
    }

    /** The bottom sheet (PickerDialogBuilder) shown last. */
    View sheet() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup.getContentView();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The user with this id as the server now holds it. */
    JsonObject serverUser(String id) {
        for (JsonElement user : server.snapshot().getAsJsonArray("users")) {
            if (id.equals(user.getAsJsonObject().get("id").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }

    /** The cached own user (SharedPreferences "user_model") as the app now holds it. */
    JsonObject cachedUser() {
        return com.google.gson.JsonParser.parseString(com.jess.arms.c.c_2.a(app, "user_model"))
                .getAsJsonObject().getAsJsonObject("userInfo");
    }
}
