package com.example.dpnmt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.dialog.SSQDialog;
import com.example.dpnmt.tools.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses: added through the form and the region picker, edited, made default, deleted and picked for an order. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySHDZTest {

    /** The stand-in started, the start run to its expiry dialog, and the seed user signed in through the login screens. */
    static ShopServer signedIn() throws Exception {
        ShopServer server = ShopStandIn.start();
        // Each step waits on the one before: runStart returns only once DOMAIN is stored, and
        // signIn only once the stored token has changed.
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, "13800000001");
        return server;
    }

    /** A user's tap: the click, then the main looper runs what it posted (ButterKnife takes one tap a frame). */
    static void tap(View view) {
        view.performClick();
        // settle waits until OkHttp has no running calls and then idles the looper, so any request
        // the click sent has been answered and handled before the caller goes on.
        ShopStandIn.settle();
    }

    /** The view under root that shows the text, or null. */
    static View withText(View root, String text) {
        // Depth-first in child order, so the first match wins; isShown also rules out a view whose
        // parent is hidden.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    /** The list row (a direct child of a RecyclerView) that holds the view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // Precondition: the view lies inside a RecyclerView, because the loop has no stop other
        // than that parent.
        return view;
    }

    static JSONArray addresses(ShopServer server) {
        return server.data.getJSONObject("accounts").getJSONObject("13800000001").getJSONArray("addresses");
    }

    /** Picks province, city and district in the open region dialog, one row each as it arrives, and confirms. */
    static void pickRegion(String... names) {
        Dialog picker = null;
        // The last shown SSQDialog wins; the caller must already have opened the picker.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof SSQDialog) picker = dialog;
        View root = picker.getWindow().getDecorView();
        for (String name : names) {
            ShopStandIn.idleUntil(() -> shows(root, name));
            tap(rowOf(withText(root, name)));
        }
        tap(withText(root, "确定"));
    }

    /** Fills the address form the intent opens, with the region picked when named, and taps 保存. */
    static ActivitySHDZSZ save(Intent intent, String street, String... region) {
        ActivitySHDZSZ form = Robolectric.buildActivity(ActivitySHDZSZ.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        if (region.length > 0) {
            tap(form.findViewById(R.id.fl_szdq));
            pickRegion(region);
            // The form joins the picked names with spaces and adds a trailing one, e.g. "广东省 广州市
            // 天河区 ".
            assertEquals(String.join(" ", region) + " ", ((TextView) form.findViewById(R.id.tv_szdq)).getText().toString());
        }
        ((EditText) form.findViewById(R.id.et_context)).setText(street);
        tap(withText(form.getWindow().getDecorView(), "保存"));
        // Returns on either outcome: the form finishing after an accepted save, or a toast for a
        // refused one.
        ShopStandIn.idleUntil(() -> form.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return form;
    }

    @Test
    public void addAnAddressThroughTheRegionPickerThenEditIt() throws Exception {
        ShopServer server = signedIn();
        ActivityController<ActivitySHDZ> list = Robolectric.buildActivity(ActivitySHDZ.class).setup();
        View listRoot = list.get().getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(listRoot, "浙江省杭州市西湖区文三路 100 号")));

        tap(list.get().findViewById(R.id.tv_add));
        assertTrue(save(shadowOf(list.get()).getNextStartedActivity(), "中山大道1号", "广东省", "广州市", "天河区").isFinishing());
        // Index 2 is the new entry, after the two seeded addresses.
        JSONObject saved = addresses(server).getJSONObject(2);
        assertEquals("广东省广州市天河区中山大道1号", saved.getString("full_address"));
        assertEquals("440106", saved.getString("county_id"));

        // Pausing and resuming the list makes it fetch again, so the new address shows.
        list.pause().resume();
        assertTrue(ShopStandIn.idleUntil(() -> shows(listRoot, "广东省广州市天河区中山大道1号")));
        tap(rowOf(withText(listRoot, "广东省广州市天河区中山大道1号")).findViewById(R.id.tv_bianji));
        Intent edit = shadowOf(list.get()).getNextStartedActivity();
        // The edit screen gets the address's id under the "addressid" extra.
        assertEquals(saved.getString("address_id"), edit.getStringExtra("addressid"));
        ActivitySHDZSZ editForm = Robolectric.buildActivity(ActivitySHDZSZ.class, edit).setup().get();
        EditText street = editForm.findViewById(R.id.et_context);
        assertTrue(ShopStandIn.idleUntil(() -> "中山大道1号".equals(street.getText().toString())));
        street.setText("体育西路2号");
        tap(withText(editForm.getWindow().getDecorView(), "保存"));
        assertTrue(ShopStandIn.idleUntil(editForm::isFinishing));
        // The count stays at three and saved, read again, holds the new street: the edit changed
        // that entry in place.
        assertEquals(3, addresses(server).size());
        assertEquals("广东省广州市天河区体育西路2号", saved.getString("full_address"));
        ShopStandIn.stop(server);
    }

    @Test
    public void makeDefaultDeleteAndPickOneForAnOrder() throws Exception {
        ShopServer server = signedIn();
        ActivitySHDZ list = Robolectric.buildActivity(ActivitySHDZ.class).setup().get();
        View root = list.getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertTrue(ShopStandIn.idleUntil(() -> shows(root, "上海市上海市浦东新区世纪大道 8 号")));

        // Making the second address the default clears the flag on the first.
        tap(rowOf(withText(root, "上海市上海市浦东新区世纪大道 8 号")).findViewById(R.id.tv_moren));
        assertTrue(ShopStandIn.idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", addresses(server).getJSONObject(1).getString("default_address"));
        assertEquals("0", addresses(server).getJSONObject(0).getString("default_address"));
        // The default one now heads the list.
        assertTrue(ShopStandIn.idleUntil(() -> rows.getChildCount() == 2
                && ((TextView) rows.getChildAt(0).findViewById(R.id.tv_dz)).getText().toString().endsWith("世纪大道 8 号")));

        tap(rowOf(withText(root, "浙江省杭州市西湖区文三路 100 号")).findViewById(R.id.tv_delete));
        // Deleting asks first in a dialog; only its 删除 sends the request.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        // The adapter's count, not the child count, tells that the row is gone from the data.
        assertTrue(ShopStandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 1));
        assertEquals(1, addresses(server).size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // A confirm-order screen sets "address" to "SHDZ": a tapped row is the order's address.
        PreferencesManager.getInstance().putString("address", "SHDZ");
        // A new list screen, so it reads the "address" preference as it starts.
        ActivitySHDZ picker = Robolectric.buildActivity(ActivitySHDZ.class).setup().get();
        View pickRoot = picker.getWindow().getDecorView();
        assertTrue(ShopStandIn.idleUntil(() -> shows(pickRoot, "上海市上海市浦东新区世纪大道 8 号")));
        tap(rowOf(withText(pickRoot, "上海市上海市浦东新区世纪大道 8 号")));
        // The row tap stores the picked address's id and closes the picker.
        assertTrue(picker.isFinishing());
        assertEquals("2", PreferencesManager.getInstance().getString("address_id"));
        ShopStandIn.stop(server);
    }

    @Test
    public void anAddressWithAFieldLeftEmptyIsNotSent() throws Exception {
        ShopServer server = signedIn();
        // A bare intent and no region picked, so the region field stays empty.
        ActivitySHDZSZ form = save(new Intent(), "中山大道1号");
        assertEquals("您还有未填写的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing() && !server.log.toString().contains("edit_user_address"));
        ShopStandIn.stop(server);
    }
}
