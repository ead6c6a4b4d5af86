/*
 * Tests the 模特 tab, whose recycler view shows one model per page. A page tap opens that user's
 * details, and the status button on a page likes or unlikes her. page() scrolls to a position so
 * its view exists before it is read. The like state is checked both on the label and in the
 * server's likes table.
 */
package com.garvovex.tonggaobao.model;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.home.MainTestBase;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;
import com.garvovex.tonggaobao.mvp.ui.fragment.model.ModelFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J30: the 模特 tab pages through user/gallery; a page opens the model, its button likes her. */
public class ModelGalleryTest extends MainTestBase {

    @Test
    public void pagesThroughModelsAndOpensOne() {
        MainActivity main = openMain("code_xiaoya");
        View gallery = tab(main, ModelFragment.class).getView();

        // The gallery holds four users. The last one is the logged-in user, whose status reads 自己.
        assertEquals(4, rowCount(gallery));
        View first = page(gallery, 0);
        assertEquals("婷婷", text(first, R.id.item_tv_name));
        assertEquals("身高:165 体重:46 三围:82B-58W-86H", text(first, R.id.item_tv_text));
        assertEquals("喜欢", text(first, R.id.item_tv_status));
        assertEquals("已喜欢", text(page(gallery, 2), R.id.item_tv_status));
        assertEquals("自己", text(page(gallery, 3), R.id.item_tv_status));

        // Tapping the whole page, not its button, opens the details screen for user 1004 with the
        // title hidden.
        page(gallery, 1).performClick();
        Intent user = nextStarted();
        assertEquals(UserDetailsActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("1004", user.getStringExtra("id"));
        assertTrue(user.getBooleanExtra("hide_title", false));
    }

    @Test
    public void likeButtonTogglesTheLikeExceptOnOneself() {
        MainActivity main = openMain("code_xiaoya");
        View gallery = tab(main, ModelFragment.class).getView();

        page(gallery, 0).findViewById(R.id.item_tv_status).performClick();
        settle();
        assertEquals("已喜欢", text(page(gallery, 0), R.id.item_tv_status));
        // Liking page 0 adds a likes entry from 1001 to 1005 and changes its label to 已喜欢.
        assertNotNull(held("likes", "uid", "1001", "target", "1005"));

        page(gallery, 2).findViewById(R.id.item_tv_status).performClick();
        settle();
        assertEquals("喜欢", text(page(gallery, 2), R.id.item_tv_status));
        // Page 2 was already liked, so the tap removes the 1001 → 1003 entry and the label returns
        // to 喜欢.
        assertNull(held("likes", "uid", "1001", "target", "1003"));

        page(gallery, 3).findViewById(R.id.item_tv_status).performClick();
        settle();
        assertEquals("自己", text(page(gallery, 3), R.id.item_tv_status));
        // After one like is added and one removed, the table holds three entries. The tap on
        // oneself added nothing.
        assertEquals(3, server.snapshot().getAsJsonArray("likes").size());
    }

    /** The page at position, scrolled to and laid out as the user sees it. */
    private static View page(View gallery, int position) {
        // The recycler view only creates views for positions near the visible one. Scrolling first
        // ensures the row exists before it is looked up.
        RecyclerView pager = gallery.findViewById(R.id.recycler_view);
        pager.scrollToPosition(position);
        return row(gallery, position);
    }
}
