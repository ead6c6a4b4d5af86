package com.garvovex.tonggaobao.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvovex.tonggaobao.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Opening the notice screens the way the app does and reading what they show. */
abstract class NoticeTestBase extends AppTestBase {

    /** Starts the activity with the extras (String values, or Boolean) and waits for its requests. */
    <T extends Activity> T open(Class<T> type, Object... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) bundle.putBoolean((String) extras[i], (Boolean) extras[i + 1]);
            else bundle.putString((String) extras[i], (String) extras[i + 1]);
        }
        return open(type, new Intent(app, type).putExtras(bundle));
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the views lay out, then runs what is left. */
    void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    /** Settles until the condition holds (at most ten seconds): for work on threads the app does not track. */
    void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) settle();
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    View row(Activity activity, int position) {
        frame();
        return ((RecyclerView) activity.findViewById(com.garvovex.tonggaobao.R.id.recycler_view)).getChildAt(position);
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
