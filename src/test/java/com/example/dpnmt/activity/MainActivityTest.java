/*
 * Checks the main screen, and the first-run guide before it, under Robolectric, each test with a
 * ShopServer from ShopStandIn. shown finds the one visible tab fragment. The tab test uses it
 * after each radio click, and the sign-in test uses it for the tab picked by the launch extra.
 * back sends a full back key press. ShopStandIn.settle runs pending work after each interaction,
 * so fragment switches, toasts and finishes have happened before the asserts.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.demo.conversation.ConversationFragment2;
import com.example.dpnmt.fragment.FragmentFL;
import com.example.dpnmt.fragment.FragmentGWC;
import com.example.dpnmt.fragment.FragmentSY;
import com.example.dpnmt.fragment.FragmentWD;
import com.example.dpnmt.tools.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Behind the start, the main screen: the profile, its five tabs, the back key; and the first-run guide before it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the class of the single fragment in fl_container that is not hidden. It fails if two
     * are visible at once.
     */
    private static Class<?> shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only the tabs: image loading adds a headless fragment of its own.
            if (fragment.getId() == R.id.fl_container && !fragment.isHidden()) {
                assertSame("one tab shows at a time", null, visible);
                visible = fragment;
            }
        }
        return visible.getClass();
    }

    @Test
    public void theFiveTabsSwitch() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopStandIn.settle();
        // The home tab, FragmentSY, shows first.
        assertEquals(FragmentSY.class, shown(activity));
        // The two arrays pair up by index. The last pair returns to rb_sy, proving home can be
        // shown again from another tab.
        int[] tabs = {R.id.rb_fl, R.id.rb_sj, R.id.rb_gwc, R.id.rb_wd, R.id.rb_sy};
        Class<?>[] fragments = {FragmentFL.class, ConversationFragment2.class, FragmentGWC.class, FragmentWD.class, FragmentSY.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            ShopStandIn.settle();
            assertEquals(fragments[i], shown(activity));
        }
        ShopStandIn.stop(server);
    }

    @Test
    public void signedInItKeepsTheProfileOpensOnTheTabItsExtraNamesAndTwoBacksLeave() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ShopStandIn.signIn(server, "13800000001");
        // The nickname is changed on the server before the main screen opens. A matching
        // DataUtils.USER("name") therefore shows the profile was fetched from the server.
        server.data.getJSONObject("accounts").getJSONObject("13800000001").put("nickname", "小明同学");
        // The extra "main" set to 3 should open with rb_gwc checked and FragmentGWC shown.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("main", 3)).setup().get();
        assertTrue(ShopStandIn.idleUntil(() -> "小明同学".equals(DataUtils.USER("name"))));
        assertEquals("1", DataUtils.USER("account_id"));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_gwc)).isChecked());
        assertEquals(FragmentGWC.class, shown(activity));
        // Signed in to the IM service with the account id.
        assertTrue(ShopStandIn.idleUntil(() -> activity.getSharedPreferences("userInfo", 0).getBoolean("auto_login", false)));
        // Opening the main screen clears the config flag "First".
        assertFalse(activity.getSharedPreferences("config", 0).getBoolean("First", true));
        // The first back press only warns with a toast. A second press finishes the activity.
        back(activity);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
        server.stop();
    }

    private static void back(MainActivity activity) {
        // Both the down and up events are sent, making a full key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShopStandIn.settle();
    }

    @Test
    public void theGuidePagesEndInTheMainScreen() throws Exception {
        ShopServer server = ShopStandIn.start();
        ShopStandIn.runStart();
        ActivityController<ActivityYDY> controller = Robolectric.buildActivity(ActivityYDY.class).setup();
        // The system recreates the guide (as after its process was ended in the background): its pages come back.
        controller.recreate();
        ActivityYDY guide = controller.get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // The guide must have all three pages after being recreated.
        assertEquals(3, pager.getAdapter().getCount());
        String[] titles = {"行业专家面对面", "行业资讯一点通", "农资、器械、兽药、饲料..."};
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            ShopStandIn.settle();
            // instantiateItem returns the fragment for that page, whose view is then checked.
            View shown = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
            assertEquals(titles[page], ((TextView) shown.findViewById(R.id.tv_1)).getText().toString());
            // tv_ljty is shown only on the last page.
            assertEquals(page == 2, shown.findViewById(R.id.tv_ljty).isShown());
        }
        ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.tv_ljty).performClick();
        // ButterKnife takes clicks again only once the main looper has run after one.
        ShopStandIn.settle();
        // The button starts MainActivity and finishes the guide.
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        server.stop();
    }
}
