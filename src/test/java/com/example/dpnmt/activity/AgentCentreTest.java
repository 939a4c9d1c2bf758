/*
 * Takes a signed-in merchant through the agent flow, using MerchantCentreTest's sign-in, helpers
 * and teardown. It covers the application form with its region picker, four photo uploads through
 * the picture selector, and a date, then the review screen and what the server stored. It ends
 * with the agent centre for an approved agent. The tests read and edit the shop's merchant record
 * in server.data directly, and the agent_status there decides where iv_dl leads: a toast at "1",
 * ActivityDLZX at "2".
 */
package com.example.dpnmt.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

import static com.example.dpnmt.activity.MerchantCentreTest.centre;
import static com.example.dpnmt.activity.MerchantCentreTest.click;
import static com.example.dpnmt.activity.MerchantCentreTest.next;
import static com.example.dpnmt.activity.MerchantCentreTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent application from the merchant centre, its review screen, and the agent centre once approved. */
@RunWith(RobolectricTestRunner.class)
public class AgentCentreTest {
    private ShopServer server;
    /**
     * The live merchant record inside server.data, so puts made on it reach the server and reads
     * see what the server stored.
     */
    private JSONObject shop;

    @Before
    public void setUp() throws Exception {
        server = MerchantCentreTest.signedIn();
        shop = server.data.getJSONObject("merchants").getJSONObject("13800000001");
    }

    @After
    public void tearDown() {
        MerchantCentreTest.stop(server);
    }

    /** Picks the picture in the picker stand-in (the device's picture folder), as a user picks one from the gallery. */
    private void pick(Activity form, int slot, File picture) {
        // The slot's click starts the picker; its intent is read back and used to build the picker
        // screen itself.
        click(form.findViewById(slot));
        Intent request = shadowOf(form).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        // The picker lists files from device storage, so the picture written by the test is tapped
        // by its file name and then confirmed.
        tap(picker.getWindow().getDecorView(), picture.getName());
        tap(picker.getWindow().getDecorView(), "确定");
        // Passing the same request intent lets the form's result handling match the picker's
        // result code and data to its request.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void anApplicationWithPhotosAndRegionIsSentAndShownUnderReview() throws Exception {
        // The picture goes in the public Pictures folder, which is where the picker looks; mkdirs
        // covers a fresh emulated storage.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File picture = new File(folder, "licence.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 PNG; the pixel contents do not matter, only that a readable image file
            // exists.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivitySJZX centre = centre();
        centre.findViewById(R.id.iv_dl).performClick();
        ActivitySQDL form = next(centre, ActivitySQDL.class);

        form.findViewById(R.id.fl_xzqy).performClick();
        Dialog regions = ShadowDialog.getLatestDialog();
        // Lets the region dialog load its lists before the taps, which narrow the choice from
        // province to city to district in that order.
        ShopStandIn.settle();
        tap(regions.getWindow().getDecorView(), "广东省");
        tap(regions.getWindow().getDecorView(), "广州市");
        tap(regions.getWindow().getDecorView(), "天河区");
        regions.findViewById(R.id.tvSure).performClick();
        // trim() allows for spaces around the joined region text.
        assertEquals("广东省 广州市 天河区", ((TextView) form.findViewById(R.id.tv_xzqy)).getText().toString().trim());

        int[] slots = {R.id.iv_icon1, R.id.iv_icon2, R.id.iv_icon3, R.id.iv_icon4};
        for (int i = 0; i < slots.length; i++) {
            pick(form, slots[i], picture);
            // An effectively final copy for the lambda; after the third pick, for example, the
            // wait needs three uploadOrderImage requests and no dialog still showing.
            int uploads = i + 1;
            assertTrue(ShopStandIn.idleUntil(() -> server.log.stream().filter(p -> p.endsWith("uploadOrderImage")).count() == uploads
                    && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())));
        }
        ((EditText) form.findViewById(R.id.et_yyzzfr)).setText("王小明");
        // Accepts the date picker's default date; settle then lets the chosen date reach the form.
        click(form.findViewById(R.id.fl_yyzzyxq));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopStandIn.settle();

        form.findViewById(R.id.btn_sub).performClick();
        ActivitySHJD review = next(form, ActivitySHJD.class);
        // The review screen hides ll_shz, and its submit time starts with a yyyy-MM-dd date.
        assertEquals(View.GONE, review.findViewById(R.id.ll_shz).getVisibility());
        assertTrue(((TextView) review.findViewById(R.id.tv_submit)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));
        // Submitting set agent_status to "1" on the server, which is why a second tap of iv_dl
        // below only toasts.
        assertEquals("1", shop.getString("agent_status"));
        JSONObject application = shop.getJSONObject("agent_application");
        assertEquals("王小明", application.getString("principal"));
        // The county id comes from the district chosen in the region dialog.
        assertEquals("440106", application.getString("county_id"));
        // card_person holds the uploaded file's name with either image extension.
        assertTrue(application.getString("card_person").endsWith(".jpg") || application.getString("card_person").endsWith(".png"));

        ActivitySJZX again = centre();
        again.findViewById(R.id.iv_dl).performClick();
        assertEquals("代理申请审核中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anApprovedAgentSeesItsMerchantsAndOpensWithdrawalAndDetails() {
        // Set before the centre opens, so iv_dl goes straight to ActivityDLZX.
        shop.put("agent_status", "2");
        ActivitySJZX centre = centre();
        centre.findViewById(R.id.iv_dl).performClick();
        ActivityDLZX agent = next(centre, ActivityDLZX.class);
        // Waits for the merchant count to load; the balance in tv_zyye is checked after it.
        assertTrue(ShopStandIn.idleUntil(() -> "2".equals(((TextView) agent.findViewById(R.id.tv_qysjs)).getText().toString())));
        assertEquals("2360", ((TextView) agent.findViewById(R.id.tv_zyye)).getText().toString());
        assertTrue(ShopStandIn.idleUntil(() -> MerchantCentreTest.find(agent.getWindow().getDecorView(), "朝阳区 · 老街面馆") != null));

        click(agent.findViewById(R.id.tv_tx));
        Intent withdraw = shadowOf(agent).getNextStartedActivity();
        assertEquals(ActivityTX.class.getName(), withdraw.getComponent().getClassName());
        // The withdrawal screen is opened with extract_type "2".
        assertEquals("2", withdraw.getStringExtra("extract_type"));
        click(agent.findViewById(R.id.tv_szmx));
        assertEquals(ActivityYEMX.class.getName(), shadowOf(agent).getNextStartedActivity().getComponent().getClassName());
    }
}
