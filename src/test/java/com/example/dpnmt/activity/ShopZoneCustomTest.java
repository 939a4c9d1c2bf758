package com.example.dpnmt.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

import static com.example.dpnmt.activity.GoodsTest.account;
import static com.example.dpnmt.activity.GoodsTest.detail;
import static com.example.dpnmt.activity.GoodsTest.last;
import static com.example.dpnmt.activity.GoodsTest.pickSpec;
import static com.example.dpnmt.activity.GoodsTest.screen;
import static com.example.dpnmt.activity.GoodsTest.shows;
import static com.example.dpnmt.activity.GoodsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's home and coupons, the goods zone and custom-made goods, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopZoneCustomTest {

    @Test
    public void shopHomeSortsClaimsACouponOnceAndCollectsTheShop() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, "13800000001");
        // supplier_id "1" selects the shop whose goods and coupons the page loads.
        Activity dpzy = Robolectric.buildActivity(ActivityDPZY.class, new Intent().putExtra("supplier_id", "1")).setup().get();
        RecyclerView goods = dpzy.findViewById(R.id.rv_list);
        RecyclerView coupons = dpzy.findViewById(R.id.rv_yhj);
        // The page is ready once both lists are filled: three goods rows and two coupon rows.
        assertTrue(ShopStandIn.idleUntil(() -> goods.getChildCount() == 3 && coupons.getChildCount() == 2));
        assertTrue(shows(screen(dpzy), "五谷农场旗舰店") && !shows(goods, "保温杯"));

        // The price tab: dearest first.
        tap(dpzy.findViewById(R.id.rb_jg));
        // The price tab orders by price, dearest first, so the first row is 高山绿茶 and the third is
        // 东北小米.
        assertTrue(ShopStandIn.idleUntil(() -> shows(goods.getChildAt(0), "高山绿茶") && shows(goods.getChildAt(2), "东北小米")));

        // Claim a coupon, then the same one again: the stand-in refuses the second.
        tap(coupons.getChildAt(1).findViewById(R.id.ll));
        assertTrue(ShopStandIn.idleUntil(() -> shows(coupons.getChildAt(1), "已领")));
        // The coupon count after the first claim is the baseline for the checks that follow.
        int claimed = account(server).getJSONArray("coupons").size();
        // The newest coupon record belongs to activity "302".
        assertEquals("302", last(account(server), "coupons").getString("activity_id"));
        tap(coupons.getChildAt(1).findViewById(R.id.ll));
        assertTrue(ShopStandIn.idleUntil(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast())));
        // The second claim is refused and adds no record.
        assertEquals(claimed, account(server).getJSONArray("coupons").size());

        // Collect the shop (or, where the user had it already, uncollect it).
        TextView guanchu = dpzy.findViewById(R.id.guanchu);
        // The seed data may already have this shop collected, so the starting state is recorded
        // and the test expects it to flip.
        boolean before = "已收藏".equals(guanchu.getText().toString());
        tap(guanchu);
        assertTrue(ShopStandIn.idleUntil(() -> before != "已收藏".equals(guanchu.getText().toString())));
        // The label's text color differs from its background fill color.
        assertNotEquals(guanchu.getCurrentTextColor(), ((GradientDrawable) guanchu.getBackground()).getColor().getDefaultColor());
        // A collect record with type "1" and collect_data_id "1" exists exactly when the shop is
        // now collected.
        assertEquals(!before, account(server).getJSONArray("collects").stream().anyMatch(row ->
                "1".equals(((JSONObject) row).getString("type")) && "1".equals(((JSONObject) row).getString("collect_data_id"))));

        // The shop's coupons page shows the claim; the other one is claimed there.
        shadowOf(dpzy).clearNextStartedActivities();
        // The queue was cleared first, so the intent read next is the one this tap started.
        tap(dpzy.findViewById(R.id.tv_dp_gd));
        Activity yhj = Robolectric.buildActivity(ActivityYHJ.class, shadowOf(dpzy).getNextStartedActivity()).setup().get();
        RecyclerView all = yhj.findViewById(R.id.recyclerview);
        // Row 1 already shows as claimed from the claim made on the home page; row 0 is still
        // open.
        assertTrue(ShopStandIn.idleUntil(() -> all.getChildCount() == 2 && shows(all.getChildAt(1), "已领取")));
        tap(all.getChildAt(0).findViewById(R.id.ll));
        assertTrue(ShopStandIn.idleUntil(() -> shows(all.getChildAt(0), "已领取")));
        // Claiming row 0 on this page adds one record to the baseline.
        assertEquals(claimed + 1, account(server).getJSONArray("coupons").size());

        // A goods row opens its detail.
        tap(goods.getChildAt(0));
        Intent open = shadowOf(dpzy).getNextStartedActivity();
        // Class name and goods_index are joined into one string so a single assertion checks both;
        // the dearest row opens goods 1005.
        assertEquals(ActivitySPXQ.class.getName() + "/1005", open.getComponent().getClassName() + "/" + open.getStringExtra("goods_index"));
        ShopStandIn.stop(server);
    }

    @Test
    public void goodsZoneGroupsTheCategoryAndOpensTheDetail() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        // category_id "12" selects the category whose zone is listed.
        Activity dzhd = Robolectric.buildActivity(ActivityDZHD.class, new Intent().putExtra("category_id", "12")).setup().get();
        RecyclerView list = dzhd.findViewById(R.id.recyclerView);
        assertTrue(ShopStandIn.idleUntil(() -> list.getChildCount() == 4));
        // Row 1 is the zone header, followed by its two goods; goods of other zones are not
        // listed.
        assertTrue(shows(list.getChildAt(1), "定制专区") && shows(list.getChildAt(2), "定制刻字保温杯")
                && shows(list.getChildAt(3), "手工竹编果篮") && !shows(list, "粮油专区"));
        tap(list.getChildAt(3));
        Intent open = shadowOf(dzhd).getNextStartedActivity();
        assertEquals(ActivitySPXQ.class.getName() + "/1004", open.getComponent().getClassName() + "/" + open.getStringExtra("goods_index"));
        ShopStandIn.stop(server);
    }

    @Test
    public void customGoodsTakeAPictureAndTextThenConfirmTheOrder() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, "13800000001");
        Activity spxq = detail("1003");
        // Custom goods hide the add-to-cart button and offer the custom-content section instead.
        assertEquals(View.GONE, spxq.findViewById(R.id.tv_jrgwc).getVisibility());
        assertTrue(shows(spxq.findViewById(R.id.ll_dz), "填写定制内容"));
        // The queue is cleared so that the intent read after pickSpec is the one that opens the
        // custom-details screen.
        shadowOf(spxq).clearNextStartedActivities();
        pickSpec(spxq, R.id.tv_ljgm);
        Activity dzxx = Robolectric.buildActivity(ActivityDZXX.class, shadowOf(spxq).getNextStartedActivity()).setup().get();

        // Nothing uploaded yet.
        tap(dzxx.findViewById(R.id.btn_next));
        // Going on with no picture is refused with a toast.
        assertEquals("请上传定制图片", ShadowToast.getTextOfLatestToast());

        // The picture: the picker stand-in hands back the file the user picks, then it is uploaded.
        tap(dzxx.findViewById(R.id.iv_img));
        // The picker is started for a result, and its request intent is kept to route the result
        // back.
        Intent pick = shadowOf(dzxx).getNextStartedActivityForResult().intent;
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // A 40 by 40 JPEG written to the public Pictures folder gives the picker a file to list.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, "cup.jpg"));
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        ViewGroup pictures = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The picker's first child is the file entry named after the image.
        assertEquals("cup.jpg", ((TextView) pictures.getChildAt(0)).getText().toString());
        // The first tap picks the file and the second taps the next child, which returns the
        // result.
        tap(pictures.getChildAt(0));
        tap(pictures.getChildAt(1));
        // The picker's result code and data are passed back to the custom screen as the answer to
        // the same request.
        shadowOf(dzxx).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(ShopStandIn.idleUntil(() -> server.log.toString().contains("uploadOrderImage")));
        ShopStandIn.settle();

        ((EditText) dzxx.findViewById(R.id.et_context)).setText("平安喜乐");
        ((EditText) dzxx.findViewById(R.id.et_xq)).setText("字要大一点");
        shadowOf(dzxx).clearNextStartedActivities();
        tap(dzxx.findViewById(R.id.btn_next));
        Intent[] next = new Intent[1];
        assertTrue(ShopStandIn.idleUntil(() -> (next[0] = shadowOf(dzxx).getNextStartedActivity()) != null));
        JSONObject custom = account(server).getJSONArray("custom_goods").getJSONObject(0);
        // The fields are joined with "/" to check them together: goods 1003, sku 4, count 1, the
        // text, the remark and the uploaded image path.
        assertEquals("1003/4/1/平安喜乐/字要大一点/upload/order/1.jpg", custom.getString("goods_index") + "/" + custom.getString("sku_index") + "/"
                + custom.getString("custom_goods_count") + "/" + custom.getString("custom_text") + "/"
                + custom.getString("custom_remark") + "/" + custom.getString("custom_image"));
        assertEquals(ActivityMSQRDD.class.getName(), next[0].getComponent().getClassName());
        // The confirm screen gets its data as a JSON string in the "MSQRDD" extra, which carries
        // the new custom_id "1".
        assertEquals("1", JSON.parseObject(next[0].getStringExtra("MSQRDD")).getString("custom_id"));

        Activity msqrdd = Robolectric.buildActivity(ActivityMSQRDD.class, next[0]).setup().get();
        // The confirm screen shows the goods name, the shop name and the price 88.
        assertTrue(shows(screen(msqrdd), "定制刻字保温杯") && shows(screen(msqrdd), "匠心手作小店") && shows(screen(msqrdd), "88"));
        ShopStandIn.stop(server);
    }
}
