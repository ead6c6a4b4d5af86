/*
 * Checks the fans screen for two logged-in accounts. One has two fans, whose rows come back in
 * order with name and address. The other has none, and the empty-state text takes the place of the
 * list.
 */
package com.garvovex.tonggaobao.mylists;

import android.content.Intent;
import android.view.View;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyFansActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J36: 我的粉丝 lists the users who like me. */
public class MyFansTest extends MyListsTestBase {

    @Test
    public void listsMyFans() {
        loginAs("code_xiaoya");
        MyFansActivity screen = open(MyFansActivity.class, new Intent());

        assertEquals(2, rowCount(screen));
        assertEquals("婷婷", text(row(screen, 0), R.id.item_tv_name));
        assertEquals("浙江省 杭州市 西湖区", text(row(screen, 0), R.id.item_tv_address));
        assertEquals("阿杰", text(row(screen, 1), R.id.item_tv_name));
        // When rows come back, the empty-state text stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void noFansShowsTheNoDataText() {
        loginAs("code_xingguang");
        MyFansActivity screen = open(MyFansActivity.class, new Intent());

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
        // With no fans, the refresh list itself is hidden rather than left empty, so the no-data
        // text is the only thing on screen.
        assertEquals(View.GONE, screen.findViewById(R.id.x_refresh_view).getVisibility());
    }
}
