/*
 * Exercises the wallet screens under Robolectric with the seed account 13800000001 signed in,
 * checking both the text on screen and the account record in server.data. Amounts are stored at
 * 100 times the yuan shown: a balance of 12800 shows as 128, and a withdrawal typed as 50 is
 * stored as 5000. Screens are reached as a user reaches them: open() taps a view, checks which
 * screen class was started and builds it from that intent. There is no @Before or @After, so each
 * test calls signedIn() first and stops the server itself at its end.
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balance and its details, bank cards, withdrawals from the balance and from the agent centre. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** Whether a view on the screen shows the text. */
    private static boolean shows(Activity activity, String text) {
        // Starts at the decor view so that the whole window is searched.
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // The text must match exactly; visibility is not checked, so a hidden view with the text
        // also counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            // Depth-first over the children; the first match ends the walk.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the view and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        // The tap starts the next screen synchronously, so the intent is there without idling.
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails here, before anything is built, if the tap opened some other screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The stand-in started, behind the start, with the seed user signed in through the login screens. */
    private static ShopServer signedIn() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, "13800000001");
        return server;
    }

    private static JSONObject account(ShopServer server) {
        // Accounts are keyed by phone; edits to this record, as in bindCard, change what the
        // server answers later.
        return server.data.getJSONObject("accounts").getJSONObject("13800000001");
    }

    /** A card bound before the test, as ActivityBDYHK binds it. */
    private static void bindCard(ShopServer server) {
        JSONObject card = new JSONObject();
        card.put("card_holder", "小明");
        card.put("card_number", "6222020200112233");
        card.put("card_bank", "中国工商银行");
        card.put("logo", "");
        // Appending to bank_cards lets the withdrawal tests skip the binding screen.
        account(server).getJSONArray("bank_cards").add(card);
    }

    @Test
    public void balanceShowsItsDetailsAndWithdrawalRecords() throws Exception {
        ShopServer server = signedIn();
        ActivityWDYE wdye = Robolectric.buildActivity(ActivityWDYE.class).setup().get();
        // 12800 in the record shows as 128.
        assertTrue(ShopStandIn.idleUntil(() -> shows(wdye, "128")));
        assertTrue(shows(wdye, "提现中(元):0"));
        assertTrue(shows(wdye, "累计提现(元):0"));

        ActivityYEMX yemx = open(wdye, R.id.tv_yemx, ActivityYEMX.class);
        // The two detail entries add up to the balance: +200 for the top-up minus 72 for the order
        // payment gives 128.
        assertTrue(ShopStandIn.idleUntil(() -> shows(yemx, "订单支付") && shows(yemx, "充值")));
        assertTrue(shows(yemx, "-72"));
        assertTrue(shows(yemx, "+200"));

        ActivityTXJL txjl = open(wdye, R.id.tv_txjl, ActivityTXJL.class);
        // There are no withdrawals yet, so the record list shows its empty text.
        assertTrue(ShopStandIn.idleUntil(() -> shows(txjl, "暂无记录")));
        // Only viewing the screens leaves the account unchanged.
        assertEquals(12800, account(server).getIntValue("balance"));
        ShopStandIn.stop(server);
    }

    @Test
    public void aBoundCardShowsOnMyBankCard() throws Exception {
        ShopServer server = signedIn();
        // The controller is kept so that the balance screen can be paused and resumed after the
        // card is bound.
        ActivityController<ActivityWDYE> balance = Robolectric.buildActivity(ActivityWDYE.class).setup();
        ActivityWDYE wdye = balance.get();
        assertTrue(ShopStandIn.idleUntil(() -> shows(wdye, "128")));

        // No card yet: 我的银行卡 opens the binding form.
        ActivityBDYHK bdyhk = open(wdye, R.id.tv_wdyhk, ActivityBDYHK.class);
        ((EditText) bdyhk.findViewById(R.id.et_name)).setText("小明");
        ((EditText) bdyhk.findViewById(R.id.et_kh)).setText("6222020200112233");
        ((EditText) bdyhk.findViewById(R.id.et_yh)).setText("中国工商银行");
        // With holder, number and bank filled in, tv_sub binds the card, toasts and finishes the
        // form.
        bdyhk.findViewById(R.id.tv_sub).performClick();
        assertTrue(ShopStandIn.idleUntil(bdyhk::isFinishing));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JSONArray cards = account(server).getJSONArray("bank_cards");
        assertEquals(1, cards.size());
        assertEquals("6222020200112233", cards.getJSONObject(0).getString("card_number"));

        // Back on the balance (it reloads on resume), the same button now shows the card.
        balance.pause().resume();
        // tv_wdyhk opens ActivityBDYHK before a card is bound and ActivityWDYHK after, as the two
        // taps in this test show; the wait is on the user_bankcard flag of the reloaded data, not
        // on any text.
        assertTrue(ShopStandIn.idleUntil(() -> "1".equals(wdye.jsonObject.getString("user_bankcard"))));
        ActivityWDYHK wdyhk = open(wdye, R.id.tv_wdyhk, ActivityWDYHK.class);
        // The card number is masked down to its last four digits: 6222020200112233 shows as ****
        // **** **** 2233.
        assertTrue(ShopStandIn.idleUntil(() -> shows(wdyhk, "**** **** **** 2233")));
        assertTrue(shows(wdyhk, "小明"));
        ShopStandIn.stop(server);
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndIsRecorded() throws Exception {
        ShopServer server = signedIn();
        bindCard(server);
        ActivityWDYE wdye = Robolectric.buildActivity(ActivityWDYE.class).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> shows(wdye, "128")));

        ActivityTX tx = open(wdye, R.id.tv_tixian, ActivityTX.class);
        // The form shows the available balance and the bank of the bound card.
        assertTrue(ShopStandIn.idleUntil(() -> shows(tx, "可提现余额128")));
        assertTrue(shows(tx, "中国工商银行"));
        ((EditText) tx.findViewById(R.id.et_money)).setText("50");
        // Withdrawing 50 lowers the balance from 12800 to 7800 and adds a record of 5000 with
        // extract_type 0, the balance source.
        tx.findViewById(R.id.tv_sub).performClick();
        Intent[] next = new Intent[1];
        // One-slot array, because getNextStartedActivity removes the intent it returns and the
        // lambda has to keep it.
        assertTrue(ShopStandIn.idleUntil(() -> (next[0] = shadowOf(tx).getNextStartedActivity()) != null));
        assertEquals(ActivityTXCG.class.getName(), next[0].getComponent().getClassName());
        assertEquals(7800, account(server).getIntValue("balance"));
        JSONObject withdrawal = account(server).getJSONArray("withdrawals").getJSONObject(0);
        assertEquals("5000", withdrawal.getString("extract_money"));
        assertEquals("0", withdrawal.getString("extract_type"));

        // 返回我的余额: the balance, the amount being withdrawn and the record show it.
        ActivityTXCG txcg = Robolectric.buildActivity(ActivityTXCG.class, next[0]).setup().get();
        // The success screen shows the service phone from the server's config.
        assertTrue(shows(txcg, "客服热线：" + server.data.getJSONObject("config").getString("service_phone")));
        // tv_3 opens a new balance screen and finishes the success screen.
        ActivityWDYE after = open(txcg, R.id.tv_3, ActivityWDYE.class);
        assertTrue(txcg.isFinishing());
        // 7800 now shows as 78, and the amount being withdrawn shows 50.
        assertTrue(ShopStandIn.idleUntil(() -> shows(after, "78")));
        assertTrue(shows(after, "提现中(元):50"));
        ActivityTXJL txjl = open(after, R.id.tv_txjl, ActivityTXJL.class);
        // The record lists the amount as -50, the card's bank and the status 待打款.
        assertTrue(ShopStandIn.idleUntil(() -> shows(txjl, "-50")));
        assertTrue(shows(txjl, "中国工商银行"));
        assertTrue(shows(txjl, "待打款"));
        ShopStandIn.stop(server);
    }

    @Test
    public void theAgentCentreWithdrawsFromTheAgentCash() throws Exception {
        ShopServer server = signedIn();
        bindCard(server);
        // agent_id selects the agent; the centre loads agentInfo, and the test waits for that
        // request before tapping.
        ActivityDLZX dlzx = Robolectric.buildActivity(ActivityDLZX.class,
                new Intent().putExtra("agent_id", "1")).setup().get();
        ShopStandIn.idleUntil(() -> server.log.toString().contains("agentInfo"));

        ActivityTX tx = open(dlzx, R.id.tv_tx, ActivityTX.class);
        // The centre passes extract_type 2, so the form draws on agent_cash instead of the
        // balance.
        assertEquals("2", tx.getIntent().getStringExtra("extract_type"));
        // agent_cash of 5000 shows as 50.
        assertTrue(ShopStandIn.idleUntil(() -> shows(tx, "可提现余额50")));
        ((EditText) tx.findViewById(R.id.et_money)).setText("20");
        tx.findViewById(R.id.tv_sub).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> shadowOf(tx).getNextStartedActivity() != null));
        // Withdrawing 20 leaves 5000 - 2000 = 3000 in agent_cash, while the balance stays 12800.
        assertEquals(3000, account(server).getIntValue("agent_cash"));
        assertEquals(12800, account(server).getIntValue("balance"));
        assertEquals("2", account(server).getJSONArray("withdrawals").getJSONObject(0).getString("extract_type"));
        ShopStandIn.stop(server);
    }

    @Test
    public void anEmptyZeroOrTooLargeAmountIsRefused() throws Exception {
        ShopServer server = signedIn();
        bindCard(server);
        // Built without an extract_type extra, the form uses the balance, 128 of which is
        // available.
        ActivityTX tx = Robolectric.buildActivity(ActivityTX.class).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> shows(tx, "可提现余额128")));
        EditText money = tx.findViewById(R.id.et_money);

        // Four bad amounts, one per tap: empty, 0, a lone dot, and 200, which is more than the 128
        // available.
        tx.findViewById(R.id.tv_sub).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> "提现金额不能为空".equals(ShadowToast.getTextOfLatestToast())));
        money.setText("0");
        tx.findViewById(R.id.tv_sub).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> "提现金额为0不能提交".equals(ShadowToast.getTextOfLatestToast())));
        money.setText(".");
        tx.findViewById(R.id.tv_sub).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> "提现金额格式不正确".equals(ShadowToast.getTextOfLatestToast())));
        money.setText("200");
        tx.findViewById(R.id.tv_sub).performClick();
        assertTrue(ShopStandIn.idleUntil(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast())));

        // None of them reached the account: the balance and the withdrawals are unchanged.
        assertEquals(12800, account(server).getIntValue("balance"));
        assertTrue(account(server).getJSONArray("withdrawals").isEmpty());
        ShopStandIn.stop(server);
    }
}
