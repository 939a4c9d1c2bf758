/*
 * Checks DataUtils' conversions between fen strings and yuan text, Cofig's URLs built from BASEURL
 * and DOMAIN stored in PreferencesManager, and DataUtils' reads and writes of single fields in the
 * stored USER JSON.
 */
package com.example.dpnmt.tools;

import com.example.dpnmt.net.Cofig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The price rules and the stored addresses the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DataUtilsTest {

    @Test
    public void pricesInFenShowAsYuan() {
        // A whole amount is a whole number: ActivityMJHDBJ parses it with Integer.parseInt.
        assertEquals(50, Integer.parseInt(DataUtils.mprice("5000")));
        assertEquals("10.5", DataUtils.mprice("1050"));
        // 5 fen is 0.05 yuan; mprice drops trailing zeros (1050 gives 10.5) and empty input gives
        // 0, while mprice2 keeps two decimals (10.50).
        assertEquals("0.05", DataUtils.mprice("5"));
        assertEquals("0", DataUtils.mprice(""));
        assertEquals("10.50", DataUtils.mprice2("1050"));
        // mul100 goes back the other way: 12.5 times 100 gives 1250.
        assertEquals("1250", DataUtils.mul100("12.5"));
    }

    @Test
    public void urlAndCdnFollowTheStoredConfig() {
        PreferencesManager.getInstance().putString("BASEURL", "https://api.shop.example/");
        PreferencesManager.getInstance().putString("DOMAIN", "https://cdn.shop.example/");
        assertEquals("https://api.shop.example/account/login", Cofig.url("account/login"));
        assertEquals("https://cdn.shop.example/a.png", Cofig.cdn() + "a.png");
    }

    @Test
    public void userFieldsComeFromTheStoredUser() {
        // With no USER stored a field reads as empty text; setUSER then rewrites one field inside
        // the stored JSON and leaves the name in place.
        assertEquals("", DataUtils.USER("name"));
        PreferencesManager.getInstance().putString("USER", "{\"name\":\"小明\",\"card_index\":\"0\"}");
        DataUtils.setUSER("card_index", "1");
        assertEquals("小明", DataUtils.USER("name"));
        assertEquals("1", DataUtils.USER("card_index"));
    }
}
