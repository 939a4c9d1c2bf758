package com.example.dpnmt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program the way its host does (not a test; README's start command runs it with -Dtest=StartApp): the
 * shop server stand-in, then the manifest's launcher activity (or -Dscreen=class), as a user would see it. It prints
 * the texts of every window (the screen and its dialogs) and the toasts, and writes target/start-N.png. Each text of
 * -Dclick (comma-separated) is then tapped in turn, as a user would, and the screen printed again. A permission
 * request is answered as a user who allows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int toasts;
    private Object answered;

    @Test
    public void start() throws Exception {
        ShopServer server = ShopStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            System.out.println("=== the start, run to its end (the expiry dialog); the screen opens behind it");
            ShopStandIn.runStart();
        }
        Intent intent = screen.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName(screen));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        show(activity, 0);
        int step = 1;
        for (String text : System.getProperty("click", "").split(",")) {
            if (text.isEmpty()) continue;
            View view = find(text);
            System.out.println(">>> tap \"" + text + "\"" + (view == null ? ": not on screen" : ""));
            if (view != null) view.performClick();
            show(activity, step++);
        }
        server.stop();
    }

    private void show(Activity activity, int step) throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
            Object request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
                shadowOf(activity.getApplication()).grantPermissions(asked);
                int[] granted = new int[asked.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, granted);
                System.out.println("--- permissions allowed: " + String.join(", ", asked));
            } else if (i > 3) {
                break;
            }
        }
        System.out.println("=== screen " + step + ": " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        List<View> roots = roots();
        for (View root : roots) {
            System.out.println("--- window " + root.getClass().getSimpleName());
            texts(root, "  ");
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

    @SuppressWarnings("unchecked")
    private static List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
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

    private static View find(String text) throws Exception {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
