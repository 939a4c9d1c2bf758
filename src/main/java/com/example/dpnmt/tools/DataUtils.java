package com.example.dpnmt.tools;

import android.content.ClipData;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.dpnmt.activity.ActivityWebView;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Formatting, the stored user and merchant, and the small actions the screens share. */
public class DataUtils {

    /** style 0 as it is, 1 with rounded corners (goods), 2 as a circle (avatars, logos). */
    public static void MyGlide(Context context, ImageView imageView, String url, int style) {
        MyGlide(context, imageView, url, style, false);
    }

    /** As MyGlide, fitCenter keeping the whole picture instead of cropping it to the view. */
    public static void MyGlide(Context context, ImageView imageView, String url, int style, boolean fitCenter) {
        RequestOptions options = fitCenter ? RequestOptions.fitCenterTransform() : RequestOptions.centerCropTransform();
        if (style == 1) {
            options = options.transform(new RoundedCorners(12));
        } else if (style == 2) {
            options = options.circleCrop();
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** An amount in fen as yuan, without trailing zeros: "1000" is "10", "1050" is "10.5". */
    public static String mprice(String fen) {
        return yuan(fen).stripTrailingZeros().toPlainString();
    }

    /** An amount in fen as yuan with two decimals: "1000" is "10.00". */
    public static String mprice2(String fen) {
        return yuan(fen).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** An amount in yuan as whole fen: "10.5" is "1050". */
    public static String mul100(String yuan) {
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static BigDecimal yuan(String fen) {
        if (TextUtils.isEmpty(fen) || "null".equals(fen)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(fen.trim()).movePointLeft(2);
    }

    public static String dataIsEmpty(String text) {
        return text == null ? "" : text;
    }

    /** A bank card number with all but its last four digits hidden. */
    public static String formatCard(String card) {
        if (card == null || card.length() <= 4) {
            return dataIsEmpty(card);
        }
        return "**** **** **** " + card.substring(card.length() - 4);
    }

    /** The text with its two-character label ("拼团", "秒杀", "预售" ...) in the colour. */
    public static CharSequence getSpannableString(String text, String color) {
        return getSpannableString(text, color, 1f, 2);
    }

    /** The text with its first end characters in the colour and scaled by proportion. */
    public static CharSequence getSpannableString(String text, String color, float proportion, int end) {
        SpannableString spannable = new SpannableString(text);
        end = Math.min(end, text.length());
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(proportion), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** The items joined by commas: one parameter value. */
    public static String mList(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static List<String> splitString(String text) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(text.split(",")));
    }

    /** The folder of a file path. */
    public static String getFileUri(String path) {
        return new File(path).getParent();
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /** A field of the signed-in user (stored as "USER" from personal/getPersonalInfo). */
    public static String USER(String key) {
        return field("USER", key);
    }

    public static void setUSER(String key, String value) {
        JSONObject user = JSON.parseObject(PreferencesManager.getInstance().getString("USER"));
        if (user == null) {
            user = new JSONObject();
        }
        user.put(key, value);
        PreferencesManager.getInstance().putString("USER", user.toJSONString());
    }

    /** A field of the merchant's info (stored as "SJXX" by the merchant centre). */
    public static String SJXX(String key) {
        return field("SJXX", key);
    }

    private static String field(String preference, String key) {
        JSONObject object = JSON.parseObject(PreferencesManager.getInstance().getString(preference));
        return object == null ? "" : dataIsEmpty(object.getString(key));
    }

    /** A failed answer: its message is shown. */
    public static void cmd(Context context, String cmd, String msg) {
        RxToast.info(msg);
    }

    public static void Call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        RxToast.success("复制成功");
    }

    public static void showDialog(Context context, String title, String msg) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton("确定", null).show();
    }

    public interface MyOnClickListener {
        void SureClick(SureDialog dialog);

        void CancelClick(SureDialog dialog);
    }

    /** A SureDialog whose buttons go to the listener; the listener closes it. */
    public static void myDialog(Context context, String title, String msg, String cancelText, String sureText, MyOnClickListener listener) {
        myDialog(context, title, msg, cancelText, sureText, true, listener);
    }

    /** cancelable false: neither back nor a tap outside closes it. */
    public static void myDialog(Context context, String title, String msg, String cancelText, String sureText, boolean cancelable, final MyOnClickListener listener) {
        final SureDialog dialog = new SureDialog(context, title, msg, cancelText, sureText);
        dialog.setCancelable(cancelable);
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.SureClick(dialog);
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.CancelClick(dialog);
            }
        });
        dialog.show();
    }

    /** A list to pick from; the chosen item goes into the target. */
    public static void myDialogList(Context context, final TextView target, final List<String> list) {
        new AlertDialog.Builder(context).setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target.setText(list.get(which));
            }
        }).show();
    }

    /** A date picker starting today; the chosen date goes into the target as yyyy-MM-dd. */
    public static void initWheelYearMonthDayDialog(Context context, final TextView target) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                target.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The app's page in the system settings. */
    public static void startSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** An in-app web page. A relative url is a page on the CDN and gets the user's token. */
    public static void web(Context context, String url, String title) {
        web(context, url, title, false);
    }

    /** isPublic: a CDN page that needs no user (news), sent without the token. */
    public static void web(Context context, String url, String title, boolean isPublic) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = Cofig.cdn() + url + (isPublic ? "" : (url.contains("?") ? "&" : "?") + "token=" + MovieUtils.gettk());
        }
        context.startActivity(new Intent(context, ActivityWebView.class).putExtra("URL", url).putExtra("title", title));
    }

    /** A web page in the system browser. */
    public static void weburl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.startsWith("http") ? url : Cofig.cdn() + url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The page a shared goods link opens. */
    public static String share() {
        return Cofig.cdn() + "h5/share.html";
    }

    /** A static map image centred and marked at the position (the map service needs a real key). */
    public static String getDTUrl(String lng, String lat) {
        return "https://restapi.amap.com/v3/staticmap?location=" + lng + "," + lat
                + "&zoom=13&size=750*300&markers=mid,,A:" + lng + "," + lat + "&key=YOUR_AMAP_KEY";
    }
}
