/*
 * Checks that WXEntryActivity continues the flow named by the "wx_type" preference. A Flows object
 * is registered on the default EventBus, and its two subscribers record the "login" and "share"
 * messages as strings. Each answer stores a type, sends a request through the WeChat API and
 * builds the WXEntryActivity that is started next. The activity must finish, and the recorded
 * events show which flows it posted to, in order.
 */
package com.garvovex.tonggaobao.login;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.garvovex.tonggaobao.AppTestBase;
import com.garvovex.tonggaobao.wxapi.WXEntryActivity;
import com.jess.arms.utils.DataHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: WeChat's answer goes on with the flow "wx_type" names. */
public class WXEntryActivityTest extends AppTestBase {

    /**
     * Each subscriber only receives messages posted with its tag. The list keeps the order in
     * which the messages arrived.
     */
    static class Flows {
        final List<String> events = new ArrayList<>();

        @Subscriber(tag = "login")
        void onLogin(Message message) {
            // A login event records both the message code and its payload, e.g.
            // "login/300/code_abc". A share event records the code only.
            events.add("login/" + message.what + "/" + message.obj);
        }

        @Subscriber(tag = "share")
        void onShare(Message message) {
            events.add("share/" + message.what);
        }
    }

    private final Flows flows = new Flows();

    @Before
    public void listen() {
        installWeChat();
        // WeChat is installed before registering, so every answer in a test goes through a started
        // WXEntryActivity.
        EventBus.getDefault().register(flows);
    }

    @After
    public void stopListening() {
        // Unregistering stops this test's Flows from collecting events posted by later tests.
        EventBus.getDefault().unregister(flows);
        System.clearProperty("standin.wechat.code");
    }

    /**
     * The type is stored before the request is sent, because the entry activity reads it when the
     * answer arrives.
     */
    private void answer(String wxType, BaseReq request) {
        DataHelper.setStringSF(app, "wx_type", wxType);
        WXAPIFactory.createWXAPI(app, "YOUR_WX_APP_ID", false).sendReq(request);
        Intent answer = nextStarted();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // The main looper is drained so that EventBus posts made during setup are delivered before
        // the events are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void eachWxTypeGoesOnWithItsOwnFlow() {
        System.setProperty("standin.wechat.code", "code_abc");
        answer("wx_login", new SendAuth.Req());
        answer("wx_apply_share", new SendMessageToWX.Req());
        answer("wx_share", new SendMessageToWX.Req());

        List<String> expected = new ArrayList<>();
        expected.add("login/300/code_abc");
        expected.add("share/400");
        // Three answers produce exactly two events, in send order. One of the two share types
        // therefore posts nothing under either tag.
        assertEquals(expected, flows.events);
    }
}
