package com.example.dpnmt.activity;

import android.support.v4.app.Fragment;

import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.demo.conversation.ConversationFragment2;
import com.example.dpnmt.fragment.FragmentFL;
import com.example.dpnmt.fragment.FragmentGWC;
import com.example.dpnmt.fragment.FragmentSY;
import com.example.dpnmt.fragment.FragmentWD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Behind the start, the main screen's five tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Class<?> shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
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
        ShopStandIn.idleUntil(() -> true);
        assertEquals(FragmentSY.class, shown(activity));
        int[] tabs = {R.id.rb_fl, R.id.rb_sj, R.id.rb_gwc, R.id.rb_wd, R.id.rb_sy};
        Class<?>[] fragments = {FragmentFL.class, ConversationFragment2.class, FragmentGWC.class, FragmentWD.class, FragmentSY.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            ShopStandIn.idleUntil(() -> true);
            assertEquals(fragments[i], shown(activity));
        }
        ShopStandIn.stop(server);
    }
}
