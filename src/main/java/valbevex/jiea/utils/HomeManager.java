package valbevex.jiea.utils;

import valbevex.jiea.activity.MultiImageSelectorActivity;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets a screen pick pictures: showSelectPicDialog opens the picture selector (camera shown) for
 * at most maxCount pictures; the paths come back to the screen's onActivityResult under
 * "select_result".
 */
public class HomeManager {

    public static final int REQUEST_SELECT_PICTURES = 300;

    private static HomeManager instance;
    private Activity context;
    private int maxCount = 9;

    public static HomeManager getInstance() {
        if (instance == null) {
            instance = new HomeManager();
        }
        return instance;
    }

    public HomeManager setContext(Activity context) {
        this.context = context;
        return this;
    }

    public HomeManager setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public void showSelectPicDialog() {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", maxCount);
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("show_camera", true);
        context.startActivityForResult(intent, REQUEST_SELECT_PICTURES);
        // The screen is not held after it is handed the result.
        context = null;
    }
}
