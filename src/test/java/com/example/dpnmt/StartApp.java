package com.example.dpnmt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program the way its host does (not a test; README's start command runs it with -Dtest=StartApp): the
 * shop server stand-in, then the manifest's launcher activity (or -Dscreen=class), as a user would see it. It prints
 * the texts of every window of the screen in front (the screen and its dialogs) and the toasts, and writes
 * target/start-N.png. Each step of -Dclick (comma-separated) is then done in turn, as a user would, and the screen
 * printed again: "text" taps the view in the top window showing that text (or that hint, while empty; or a control
 * described by it) or, where it is not clickable, its nearest clickable parent or its list row; "text#2" the second;
 * "hint=value" types value into the field showing that hint (or text); "<back>" presses the back key; "<swipe>" turns
 * the page of the first pager on screen to the next; "<screen=class>" opens that screen in front, as -Dscreen does
 * the first (a screen that nothing in the app opens). A screen that
 * a step starts opens in front; a screen that finishes hands its result to the one below, as Android does. A
 * permission request is answered as a user who allows it. -Dpictures=path1,path2 copies those files into the
 * device's picture folder before the start; -Dextra.NAME=value gives the first screen a string extra, as the
 * program that opens it from outside would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** A screen on the stack: who asked for it with which request code (-1: no result wanted). */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity requester;
        final int requestCode;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Activity requester, int requestCode) {
            this.controller = controller;
            this.requester = requester;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private ShopServer server;
    private int toasts;
    private Object answered;

    @Test
    public void start() throws Exception {
        server = ShopStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (String path : System.getProperty("pictures", "").split(",")) {
            if (path.isEmpty()) continue;
            pictures.mkdirs();
            Files.copy(Paths.get(path), new File(pictures, new File(path).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            System.out.println("=== the start, run to its end (the expiry dialog); the screen opens behind it");
            ShopStandIn.runStart();
            while (shadowOf(app).getNextStartedActivity() != null) ;
        }
        Intent intent = screen.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName(screen));
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("extra.")) intent.putExtra(name.substring(6), System.getProperty(name));
        }
        open(new IntentForResult(intent, -1));
        show(0);
        int step = 1;
        for (String text : System.getProperty("click", "").split(",")) {
            if (text.isEmpty()) continue;
            if (stack.isEmpty()) break;
            if (text.equals("<back>")) {
                System.out.println(">>> press back");
                View window = windows().get(0);
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (text.startsWith("<screen=")) {
                String name = text.substring(8, text.length() - 1);
                System.out.println(">>> open " + name);
                open(new IntentForResult(new Intent(app, Class.forName(name)), -1));
            } else if (text.equals("<swipe>")) {
                ViewPager pager = null;
                for (View window : windows()) if (pager == null) pager = pager(window);
                System.out.println(">>> swipe to the next page" + (pager == null ? ": no pages on screen" : ""));
                if (pager != null) pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            } else if (text.contains("=")) {
                String hint = text.substring(0, text.indexOf('=')), value = text.substring(text.indexOf('=') + 1);
                View view = find(hint, 1, true);
                System.out.println(">>> type \"" + value + "\" into \"" + hint + "\"" + (view == null ? ": no such field on screen" : ""));
                if (view != null) {
                    view.requestFocus();
                    ((TextView) view).setText(value);
                }
            } else {
                Matcher nth = Pattern.compile("(.*)#(\\d+)").matcher(text);
                String shown = nth.matches() ? nth.group(1) : text;
                View view = find(shown, nth.matches() ? Integer.parseInt(nth.group(2)) : 1, false);
                System.out.println(">>> tap \"" + text + "\"" + (view == null ? ": not on screen" : tap(view) ? "" : ": nothing takes the tap"));
            }
            show(step++);
        }
        if (stack.isEmpty()) System.out.println("=== the app has closed");
        ShopStandIn.stop(server);
    }

    /**
     * Taps as a finger does: the nearest clickable view from the one shown up (or a clickable view beneath it that
     * the finger lands on too), or the list row it stands in.
     */
    private static boolean tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                if (v.isEnabled()) v.performClick();
                return v.isEnabled();
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
            ViewGroup parent = v.getParent() instanceof ViewGroup ? (ViewGroup) v.getParent() : null;
            for (int i = parent == null ? -1 : parent.indexOfChild(v) - 1; i >= 0; i--) {
                View under = parent.getChildAt(i);
                int x = (v.getLeft() + v.getRight()) / 2, y = (v.getTop() + v.getBottom()) / 2;
                if (under.isClickable() && under.getVisibility() == View.VISIBLE && x >= under.getLeft() && x < under.getRight()
                        && y >= under.getTop() && y < under.getBottom()) return tap(under);
            }
        }
        return false;
    }

    private Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    private void open(IntentForResult started) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo info = started.intent.resolveActivityInfo(app.getPackageManager(), 0);
        if (info == null || !info.packageName.equals(app.getPackageName())) {
            System.out.println("--- leaves the app: " + started.intent);
            return;
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped && !below.controller.get().isFinishing()) {
            below.controller.pause().stop();
            below.stopped = true;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
        stack.add(new Screen(Robolectric.buildActivity(cls, started.intent).setup(), below == null ? null : below.controller.get(), started.requestCode));
        if (below != null) System.out.println("--- opens " + cls.getSimpleName());
    }

    /** Opens what was started, closes what finished (its result to the screen that asked), resumes the one in front. */
    private boolean follow() throws Exception {
        boolean changed = false;
        IntentForResult started;
        while (front() != null && (started = shadowOf(front()).getNextStartedActivityForResult()) != null) {
            open(started);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) continue;
            stack.remove(i);
            (screen.stopped ? screen.controller : screen.controller.pause().stop()).destroy();
            System.out.println("--- " + activity.getClass().getSimpleName() + " closes");
            if (screen.requestCode >= 0 && stack.stream().anyMatch(s -> s.controller.get() == screen.requester)) {
                shadowOf(screen.requester).callOnActivityResult(screen.requestCode, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            changed = true;
        }
        Screen top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && top.stopped) {
            top.controller.restart().resume();
            top.stopped = false;
            changed = true;
        }
        return changed;
    }

    private void show(int step) throws Exception {
        for (int round = 0; round < 10; round++) {
            for (int i = 0, requests = -1; i < 30 && front() != null; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(100);
                Activity activity = front();
                Object request = shadowOf(activity).getLastRequestedPermission();
                if (request != null && request != answered) {
                    answered = request;
                    String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
                    shadowOf(activity.getApplication()).grantPermissions(asked);
                    int[] granted = new int[asked.length];
                    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, granted);
                    System.out.println("--- permissions allowed: " + String.join(", ", asked));
                } else if (i > 3 && requests == server.log.size()) {
                    break;
                }
                requests = server.log.size();
            }
            if (!follow()) break;
        }
        if (front() == null) return;
        System.out.println("=== screen " + step + ": " + front().getClass().getSimpleName());
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            System.out.println("--- window " + roots.get(i).getClass().getSimpleName());
            texts(roots.get(i), "  ");
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("--- toast: " + ShadowToast.getTextOfLatestToast());
        }
        roots.sort((a, b) -> b.getWidth() * b.getHeight() - a.getWidth() * a.getHeight());
        if (!roots.isEmpty() && roots.get(0).getWidth() > 0 && roots.get(0).getHeight() > 0) {
            int width = roots.get(0).getWidth(), height = roots.get(0).getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View root : roots) {
                // Each window over the screen: dialogs centred, dimmed behind, as the system draws them.
                canvas.save();
                if (root != roots.get(0)) canvas.drawARGB(96, 0, 0, 0);
                canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
                root.draw(canvas);
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream("target/start-" + step + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** The windows of the screen in front (its dialogs and pop-ups, the one added last first, then the screen), the top one first. */
    @SuppressWarnings("unchecked")
    private List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> windows = new ArrayList<>();
        View screen = front().getWindow().peekDecorView();
        for (View root : (List<View>) views.get(instance)) {
            if (root == screen) continue;
            Context context = root.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
            if (context == front() && root.isAttachedToWindow()) windows.add(0, root);
        }
        // The screen's own window lies under its dialogs and pop-ups, whatever order they were added in.
        if (screen != null && screen.isAttachedToWindow()) windows.add(screen);
        return windows;
    }

    private static void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    /** The first pager on screen (a swipe turns its page). */
    private static ViewPager pager(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof ViewPager) return (ViewPager) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The nth view showing the text (or, for a field, the hint) in the top window: a dialog covers what is under it. */
    private View find(String text, int nth, boolean field) throws Exception {
        List<View> found = new ArrayList<>();
        find(windows().get(0), text, field, found);
        return found.size() < nth ? null : found.get(nth - 1);
    }

    private static void find(View view, String text, boolean field, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : null;
        if (view instanceof TextView && (text.contentEquals(shown) || (field || shown.length() == 0)
                && TextUtils.equals(text, ((TextView) view).getHint())) && (!field || view instanceof EditText)
                || !field && TextUtils.equals(text, view.getContentDescription())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, field, found);
        }
    }
}
