/*
 * Keeps a static, ordered list of activities used as a stack: push appends, peek returns the
 * newest or null when empty, and finishAll finishes each one before emptying the list.
 */
package valbevex.jiea;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStore {
    private static List<Activity> activities = new LinkedList<>();

    public static void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public static void push(Activity activity) {
        activities.add(activity);
    }

    public static Activity peek() {
        int size = activities.size();
        return size > 0 ? activities.get(size - 1) : null;
    }

    public static List<Activity> getActivities() {
        // Returns a copy, so later push or remove calls don't change what a caller iterates.
        return new LinkedList<>(activities);
    }

    public static void remove(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

}
