/*
 * Keeps a static stack of open activities, which screens add themselves to and remove themselves
 * from. It starts screens by class with optional extras and flags, and finishAllActivityMain uses
 * the stack to close all but the newest screen.
 */
package com.example.dpnmt.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/** The stack of open screens, and starting a screen. */
public class RxActivityTool {

    /**
     * Static, so each Activity stays referenced here until removeActivity is called for it.
     */
    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static void skipActivity(Context context, Class<?> goal) {
        skipActivity(context, goal, null, 0);
    }

    public static void skipActivity(Context context, Class<?> goal, Bundle bundle, int flags) {
        Intent intent = new Intent(context, goal);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.setFlags(flags);
        context.startActivity(intent);
    }

    /** Finishes every open screen but the newest: the main screen, which calls this as it opens. */
    public static void finishAllActivityMain() {
        // Copying lets the list drop its last entry without changing the stack itself.
        List<Activity> older = new ArrayList<>(activityStack);
        // The last entry is the newest screen, the caller. The stack must not be empty here.
        older.remove(older.size() - 1);
        for (Activity activity : older) {
            activity.finish();
        }
    }
}
