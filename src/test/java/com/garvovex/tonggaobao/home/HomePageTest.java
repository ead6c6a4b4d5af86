/*
 * Checks the 首页 tab of the main screen against the feed the test server holds for code_xiaoya. The
 * test finds each list row by its adapter position and compares its text views with the expected
 * values. The banner sits at position 0, the models, the first case and the almanac follow, and
 * the notices start at position 4. The same notice checks run before and after a pull-down. A
 * refresh that added rows to the old list instead of replacing it would therefore fail both the
 * row count and the notice positions.
 */
package com.garvovex.tonggaobao.home;

import android.view.View;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.model.entity.HomeModel;
import com.garvovex.tonggaobao.mvp.ui.activity.MainActivity;
import com.garvovex.tonggaobao.mvp.ui.adapter.HomePage.HomeAdapter;
import com.garvovex.tonggaobao.mvp.ui.fragment.HomePage.HomePageFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16: the 首页 tab loads index/mina into its mixed rows; pulling down loads it again. */
public class HomePageTest extends MainTestBase {

    @Test
    public void showsTheFeedAndRefreshesIt() {
        MainActivity main = openMain("code_xiaoya");
        // The fragment's root view is the search scope for every row lookup below, so each
        // assertion reads views inside this tab only.
        View home = tab(main, HomePageFragment.class).getView();

        // Position 1 is the models row, right after the banner at 0. It holds three named slots,
        // checked in order.
        View models = row(home, 1);
        assertEquals("婷婷", text(models, R.id.item_model_tv_name_1));
        assertEquals("阿杰", text(models, R.id.item_model_tv_name_2));
        assertEquals("萌萌", text(models, R.id.item_model_tv_name_3));
        View kase = row(home, 2);
        assertEquals("商场周年庆商演", text(kase, R.id.item_case_tv_title));
        assertEquals("星光传媒", text(kase, R.id.item_case_tv_des));
        View almanac = row(home, 3);
        assertEquals("14", text(almanac, R.id.item_almanac_tv_day));
        assertEquals("农历五月初九 星期五", text(almanac, R.id.item_almanac_tv_month));
        assertEquals("甲辰年 庚午月 己酉日", text(almanac, R.id.item_almanac_tv_year));
        // The good and bad lists end in a trailing space, so each entry is joined with a space
        // after it, e.g. "动土 " + "安葬 ".
        assertEquals("嫁娶 祭祀 开市 ", text(almanac, R.id.item_almanac_tv_good));
        assertEquals("动土 安葬 ", text(almanac, R.id.item_almanac_tv_bad));

        assertNotices(home);
        // HomePagePresenter builds banners, models, the first case, the almanac, then one row a notice
        List<HomeModel> rows = ((HomeAdapter) list(home).getAdapter()).getData();
        // Row types are 1 to 4 for the first four rows and 5 for every notice row after them. For
        // example, i = 0 expects 1, i = 3 expects min(4, 5) = 4, and i = 6 expects min(7, 5) = 5.
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(Math.min(i + 1, 5), rows.get(i).getType());
        }
        // A 400-pixel downward drag on the refresh view starts a reload of the feed.
        pull(home.findViewById(R.id.x_refresh_view), 400);
        // 8 = banner + models + case + almanac + four notices. A refresh that appended the feed
        // again would give 12.
        assertEquals(8, rowCount(home));
        assertNotices(home);
    }

    /** The four public notices, newest first; only the first carries the 最新通告 header and "more". */
    private void assertNotices(View home) {
        // Notices start at position 4, after the four header rows. Only this first notice shows
        // the protect icon, the header and the more link.
        View first = row(home, 4);
        assertEquals("品牌发布会主持", text(first, R.id.item_notice_tv_title));
        assertEquals("云端文化", text(first, R.id.item_notice_tv_organizer));
        assertEquals("上海", text(first, R.id.item_notice_tv_location));
        assertEquals("自报价格", text(first, R.id.item_notice_tv_price));
        assertTrue(shown(first, R.id.item_notice_iv_protect));
        assertTrue(shown(first, R.id.item_notice_tv));
        assertTrue(shown(first, R.id.item_notice_ll_more));

        View second = row(home, 5);
        assertEquals("服装店开业走秀", text(second, R.id.item_notice_tv_title));
        assertEquals("￥200/小时", text(second, R.id.item_notice_tv_price));
        assertFalse(shown(second, R.id.item_notice_iv_protect));
        assertFalse(shown(second, R.id.item_notice_tv));
        assertFalse(shown(second, R.id.item_notice_ll_more));

        // Row 6 is an ended notice. Its end label replaces the price, which is hidden, while row 7
        // shows a price again.
        View ended = row(home, 6);
        assertEquals("服装品牌平面拍摄", text(ended, R.id.item_notice_tv_title));
        assertTrue(shown(ended, R.id.item_notice_tv_end));
        assertFalse(shown(ended, R.id.item_notice_tv_price));
        assertEquals("￥300/天", text(row(home, 7), R.id.item_notice_tv_price));
    }
}
