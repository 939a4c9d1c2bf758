package com.example.dpnmt.tools;

import android.text.TextUtils;
import android.widget.Toast;

import com.example.dpnmt.MyApplication;

/** Short toasts: success for a done or refused action, info for a notice. */
public class RxToast {

    public static void success(String text) {
        show(text);
    }

    public static void info(String text) {
        show(text);
    }

    private static void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
