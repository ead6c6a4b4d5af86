/*
 * Opens the liked-users screen for one account and checks its single row's name and
 * body-measurement line. It then taps the row and checks which profile screen is started.
 */
package com.garvovex.tonggaobao.mylists;

import android.content.Intent;
import android.view.View;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.my.MyLikeActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.my.UserDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J37: 我的喜欢 lists the users I like; a row opens that user's page. */
public class MyLikeTest extends MyListsTestBase {

    @Test
    public void listsLikedUsersAndOpensOne() {
        loginAs("code_xiaoya");
        MyLikeActivity screen = open(MyLikeActivity.class, new Intent());

        assertEquals(1, rowCount(screen));
        View row = row(screen, 0);
        assertEquals("萌萌", text(row, R.id.item_tv_name));
        assertEquals("身高:172 体重:50 三围:86B-61W-90H", text(row, R.id.item_tv_text));
        // The whole row carries the click; no label inside it is needed.
        row.performClick();

        Intent next = nextStarted();
        assertEquals(UserDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The profile screen gets the liked user's id as a string extra named id, not the row
        // position.
        assertEquals("1003", next.getStringExtra("id"));
    }
}
