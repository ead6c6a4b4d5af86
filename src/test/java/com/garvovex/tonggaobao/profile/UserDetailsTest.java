package com.garvovex.tonggaobao.profile;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J31: a user's page with rows, photos, like and share. */
public class UserDetailsTest extends ProfileTestBase {

    /** As the gallery, my likes and the resume preview open it. */
    private UserDetailsActivity openUser(String id) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        extras.putBoolean("is_show_right_image", true);
        extras.putBoolean("right_image_share", true);
        extras.putBoolean("hide_title", true);
        UserDetailsActivity activity = open(UserDetailsActivity.class, extras);
        draw();
        return activity;
    }

    private View row(UserDetailsActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        draw();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private boolean liked(String uid, String target) {
        for (JsonElement like : server.snapshot().getAsJsonArray("likes")) {
            JsonObject l = like.getAsJsonObject();
            if (uid.equals(l.get("uid").getAsString()) && target.equals(l.get("target").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheUsersRowsPhotosAndShareLink() {
        loginAs("code_xiaoya");
        UserDetailsActivity activity = openUser("1003");

        View header = row(activity, 0);
        assertEquals("萌萌", text(header, R.id.tv_user_name));
        assertEquals("已喜欢", text(header, R.id.tv_is_like));
        assertEquals("女神资料", text(row(activity, 1), R.id.tv_title_sex));
        View figures = row(activity, 2);
        assertEquals("172", text(figures, R.id.tv_user_height));
        assertEquals("86B-61W-90H", text(figures, R.id.tv_user_bwh));
        assertEquals("广东省 广州市 天河区", text(figures, R.id.tv_user_address));
        assertEquals("专业走秀模特。", text(row(activity, 4), R.id.tv_user_des));
        assertEquals("女神图集", text(row(activity, 5), R.id.tv_title_sex));

        // the photo row opens the full-screen pager, Back closes it
        click(row(activity, 6));
        View pager = activity.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, pager.getVisibility());

        // the toolbar's share icon opens the share sheet; "copy link" copies the user's page
        click(activity.findViewById(R.id.rl_toolbar_icon));
        click(sheet().findViewById(R.id.ll_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://api.app.example/h5/user/1003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void likeTogglesBothWays() {
        loginAs("code_xiaoya");
        UserDetailsActivity activity = openUser("1005");
        assertEquals("喜欢", text(row(activity, 0), R.id.tv_is_like));

        click(row(activity, 0).findViewById(R.id.tv_is_like));
        assertEquals("已喜欢", text(row(activity, 0), R.id.tv_is_like));
        assertTrue(liked("1001", "1005"));

        click(row(activity, 0).findViewById(R.id.tv_is_like));
        assertEquals("喜欢", text(row(activity, 0), R.id.tv_is_like));
        assertFalse(liked("1001", "1005"));
    }

    @Test
    public void ownProfileHasNoLikeButton() {
        loginAs("code_xiaoya");
        UserDetailsActivity activity = openUser("1001");
        View header = row(activity, 0);
        assertEquals("小雅", text(header, R.id.tv_user_name));
        assertEquals(View.GONE, header.findViewById(R.id.tv_is_like).getVisibility());
    }
}
