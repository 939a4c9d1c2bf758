/* Stand-in replacement for RxTool's RxDataTool (com.vondear RxTool, not served by the registry): emptiness test and phone masking. */
package com.vondear.rxtool;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class RxDataTool {
    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        return o.getClass().isArray() && Array.getLength(o) == 0;
    }

    /** Masks the middle four digits: 13812345678 -> 138****5678. */
    public static String hideMobilePhone4(String phone) {
        if (phone == null || phone.length() < 4) return phone;
        int start = (phone.length() - 4) / 2;
        return phone.substring(0, start) + "****" + phone.substring(start + 4);
    }
}
