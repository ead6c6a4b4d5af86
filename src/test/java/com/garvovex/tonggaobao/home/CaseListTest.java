/*
 * Checks the case list screen against the server's seeded cases: three rows with their titles and
 * descriptions, drags that neither add nor duplicate rows, and taps that start WebActivity with
 * the case page and the share icon. A second test starts the screen offline, pulls up before any
 * page has loaded, then reconnects and waits for the rows.
 */
package com.garvovex.tonggaobao.home;

import android.content.Intent;
import android.view.View;

import com.garvovex.tonggaobao.R;
import com.garvovex.tonggaobao.mvp.ui.activity.HomePage.CaseActivity;
import com.garvovex.tonggaobao.mvp.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J18: 案例列表 (the home case's "more") lists post/caseShow; a case opens its page. */
public class CaseListTest extends MainTestBase {

    @Test
    public void listsCasesLoadsOnAndOpensOne() {
        loginAs("code_xiaoya");
        CaseActivity screen = open(CaseActivity.class, new Intent());
        View root = screen.getWindow().getDecorView();

        assertEquals(3, rowCount(root));
        assertEquals("商场周年庆商演", text(row(root, 0), R.id.item_tv_title));
        assertEquals("云端文化", text(row(root, 1), R.id.item_tv_des));

        // more after the last case: nothing new, and the three are not listed twice
        pull(root.findViewById(R.id.x_refresh_view), -400);
        // After both drags the count must still be three: loading past the last page adds nothing,
        // and refreshing replaces rows rather than appending them.
        assertEquals(3, rowCount(root));
        pull(root.findViewById(R.id.x_refresh_view), 400);
        assertEquals(3, rowCount(root));

        row(root, 0).performClick();
        assertCasePage("https://api.service.example/pages/case/view?id=5");
        row(root, 1).performClick();
        assertCasePage("https://api.service.example/pages/case/view?id=4");
    }

    @Test
    public void aPullUpBeforeTheFirstPageWaitsForIt() {
        loginAs("code_xiaoya");
        goOffline();
        // Built directly rather than through open(), so no settle runs and the first request is
        // still failing when the pull arrives.
        View root = Robolectric.buildActivity(CaseActivity.class).setup().get().getWindow().getDecorView();
        pull(root.findViewById(R.id.x_refresh_view), -400);
        goOnline();
        // awaitUntil keeps drawing until the rows appear, because this recovery may run on work
        // settle does not track; after twenty seconds it gives up and the assert fails.
        awaitUntil(() -> rowCount(root) == 3);
        assertEquals(3, rowCount(root));
    }

    private void assertCasePage(String url) {
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("right_image_share", false));
    }
}
