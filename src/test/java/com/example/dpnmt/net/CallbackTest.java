/*
 * Sends real requests through OkHttpUtils to a ShopServer whose routes answer with a success, a
 * failure or HTML, and records whatever each callback hands back in the shared list seen. setUp
 * must run before every call: it starts the server, registers the three routes and stores BASEURL,
 * which Cofig.url builds request URLs from. Each test fires a request, waits with
 * ShopStandIn.idleUntil until seen changes, then inspects the bean or exception found there.
 */
package com.example.dpnmt.net;

import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.tools.PreferencesManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** MyCallBack3 and MyCallBack on a successful, a failed and an unreadable answer. */
@RunWith(RobolectricTestRunner.class)
public class CallbackTest {

    /**
     * Started in setUp and stopped in tearDown for every test, so a route or refuse change made in
     * one test does not carry into the next.
     */
    private ShopServer server;
    /**
     * Beans and exceptions land here in arrival order; tests read index 0 for the first outcome,
     * and a second outcome lands at index 1 unless the first was removed.
     */
    private final List<Object> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ShopStandIn.start();
        JSONObject data = new JSONObject();
        data.put("name", "苹果");
        server.route("t/ok", request -> ShopServer.ok(data));
        server.route("t/fail", request -> ShopServer.fail("库存不足"));
        server.route("t/broken", request -> "<html>502</html>");
        PreferencesManager.getInstance().putString("BASEURL", "https://api.shop.example/");
    }

    @After
    public void tearDown() {
        ShopStandIn.stop(server);
    }

    /**
     * Posts a token-carrying request and puts both callback outcomes into seen; the tests show
     * handleFailure decides whether a failed answer reaches myError as an exception or myResponse
     * as a bean.
     */
    private void call(String path, boolean handleFailure) {
        OkHttpUtils.post().url(Cofig.url(path)).addParams("token", MovieUtils.gettk()).build()
                .execute(new MyCallBack3(null, false, handleFailure) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        seen.add(bean);
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        seen.add(e);
                    }
                });
    }

    @Test
    public void successReachesMyResponseWithDataAsJsonText() {
        call("t/ok", true);
        // The answer arrives asynchronously, so the test waits for an entry instead of asserting
        // at once.
        assertTrue(ShopStandIn.idleUntil(() -> !seen.isEmpty()));
        BaseBean bean = (BaseBean) seen.get(0);
        assertTrue(bean.isSuccess());
        // getData returns JSON text, so the name is checked by parsing it again.
        assertEquals("苹果", JSONObject.parseObject(bean.getData()).getString("name"));
    }

    @Test
    public void failedAnswerIsToastedAndGoesToMyErrorWhenTheCallbackHandlesFailures() {
        call("t/fail", true);
        // With handleFailure true the message is toasted and becomes the exception's message;
        // removing it lets the second call's outcome land at index 0.
        assertTrue(ShopStandIn.idleUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("库存不足", ((Exception) seen.remove(0)).getMessage());

        call("t/fail", false);
        assertTrue(ShopStandIn.idleUntil(() -> !seen.isEmpty()));
        assertEquals("库存不足", ((BaseBean) seen.get(0)).getMsg());
    }

    @Test
    public void unreadableAnswerAndRefusedHostGoToMyError() {
        call("t/broken", true);
        assertTrue(ShopStandIn.idleUntil(() -> !seen.isEmpty()));
        assertTrue(seen.get(0) instanceof Exception);

        // After refuse, even the ok route fails, so this second request also ends in myError; size
        // 2 waits for it behind the first outcome.
        server.refuse("api.shop.example");
        call("t/ok", true);
        assertTrue(ShopStandIn.idleUntil(() -> seen.size() == 2));
        assertTrue(seen.get(1) instanceof Exception);
    }

    @Test
    public void myCallBackParsesTheBeanOfItsClassWhateverTheOutcome() {
        // MyCallBack parses the answer into the given class itself, so a failed answer still
        // reaches onResponse as a BaseBean carrying the message and null data.
        OkHttpUtils.get().url(Cofig.url("t/fail")).build().execute(new MyCallBack<BaseBean>(BaseBean.class, null, false) {
            @Override
            public void onResponse(BaseBean response, int id) {
                seen.add(response);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                seen.add(e);
            }
        });
        assertTrue(ShopStandIn.idleUntil(() -> !seen.isEmpty()));
        BaseBean bean = (BaseBean) seen.get(0);
        assertEquals("库存不足", bean.getMsg());
        assertNull(bean.getData());
    }
}
