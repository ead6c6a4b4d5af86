/*
 * Drives UserDetailsActivity as a logged-in user and checks the list rows, the full-screen photo
 * pager, the copied share link and the like toggle. Each test logs in as "code_xiaoya" and then
 * opens a profile through openUser, so only the id differs between pages. Rows are read by index,
 * so the assertions hold only while the page keeps this row order: header 0, section title 1,
 * figures 2, description 4, photo title 5, photos 6. Like records are checked under uid 1001, the
 * id whose own page shows no like button.
 */
package com.garvovex.tonggaobao.profile;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;
import com.jess.arms.utils.DataHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J31: a user's page with rows, photos, like and share. */
public class UserDetailsTest extends AppTestBase {

    /** As the gallery, my likes and the resume preview open it. */
    private UserDetailsActivity openUser(String id) {
        // Extras alternate key and value and are the same for every test, so only the id changes
        // what the page shows.
        UserDetailsActivity activity = open(UserDetailsActivity.class,
                "id", id, "is_show_right_image", true, "right_image_share", true, "hide_title", true);
        draw();
        return activity;
    }

    @Test
    public void showsTheUsersRowsPhotosAndShareLink() {
        loginAs("code_xiaoya");
        UserDetailsActivity activity = openUser("1003");

        View header = row(activity, 0);
        assertEquals("萌萌", text(header, R.id.tv_user_name));
        // 已喜欢 means this user already likes 1003, while 1005 in likeTogglesBothWays starts at 喜欢.
        assertEquals("已喜欢", text(header, R.id.tv_is_like));
        assertEquals("女神资料", text(row(activity, 1), R.id.tv_title_sex));
        // Row 2 holds height, measurements and address; row 3 is not checked.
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
        // Back hides the pager instead of leaving the page, so the same pager view can be checked
        // again.
        activity.onBackPressed();
        assertEquals(View.GONE, pager.getVisibility());

        // the toolbar's share icon opens the share sheet; "copy link" copies the user's page
        click(activity.findViewById(R.id.rl_toolbar_icon));
        click(sheet().findViewById(R.id.ll_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the id openUser was given.
        assertEquals("https://api.app.example/h5/user/1003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void likeTogglesBothWays() {
        loginAs("code_xiaoya");
        UserDetailsActivity activity = openUser("1005");
        assertEquals("喜欢", text(row(activity, 0), R.id.tv_is_like));

        // The click goes to the label itself, not to the header row.
        click(row(activity, 0).findViewById(R.id.tv_is_like));
        assertEquals("已喜欢", text(row(activity, 0), R.id.tv_is_like));
        // The like is stored as a "likes" record from uid 1001 to target 1005, which the second
        // click must remove.
        assertNotNull(held("likes", "uid", "1001", "target", "1005"));

        click(row(activity, 0).findViewById(R.id.tv_is_like));
        assertEquals("喜欢", text(row(activity, 0), R.id.tv_is_like));
        assertNull(held("likes", "uid", "1001", "target", "1005"));
    }

    @Test
    public void showsTheUserWhenNoOwnUserIsStored() {
        // as after a login whose own profile did not arrive
        loginAs("code_xiaoya");
        // Dropped after login, so the page opens with no stored own profile and must still show
        // user 1003.
        DataHelper.removeSF(app, "user_model");
        UserDetailsActivity activity = openUser("1003");
        assertEquals("萌萌", text(row(activity, 0), R.id.tv_user_name));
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
