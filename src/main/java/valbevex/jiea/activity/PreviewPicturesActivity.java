/*
 * Shows the pictures listed in the intent's "data" extra in a ViewPager, starting at the
 * "int_data" index, with the title counting the page as position plus one over the total. The list
 * is saved under "datas" and read back on recreation, and the left title button closes the screen.
 */
package valbevex.jiea.activity;

import valbevex.jiea.R;
import valbevex.jiea.adapter.PreviewPictureAdapter;
import valbevex.jiea.view.TitleBarLayout;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

/**
 * 图片预览界面
 */
public class PreviewPicturesActivity extends BaseActivity {

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBar;

    @Bind(R.id.pic_vp)
    ViewPager picViewPager;

    PreviewPictureAdapter pictureAdapter;
    private int startIndex;
    ArrayList<String> pictures;

    /**
     * Example: startIndex 2 with five pictures sets the title to 3/5 and opens the third page;
     * PageChangeListener keeps the title in step as the user swipes.
     */
    private void setupViewPager() {
        titleBar.title_tv.setText(startIndex + 1 + "/" + pictures.size());
        pictureAdapter = new PreviewPictureAdapter(this, pictures);
        picViewPager.setAdapter(pictureAdapter);
        picViewPager.setCurrentItem(startIndex);
        picViewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @OnClick({R.id.title_left_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_preview_pictures);

        if (savedInstanceState == null) {
            pictures = getIntent().getStringArrayListExtra("data");
            startIndex = getIntent().getIntExtra("int_data", 0);
        } else {
            pictures = savedInstanceState.getStringArrayList("datas");
        }

        // Binding has to come before setupViewPager, which uses titleBar and picViewPager.
        ButterKnife.bind(this);
        setupViewPager();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putStringArrayList("datas", pictures);
        super.onSaveInstanceState(outState);
    }

    /** Keeps the title's position (1-based) on the page shown. */
    static class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private final PreviewPicturesActivity activity;

        PageChangeListener(PreviewPicturesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            // This uses the same position plus one over size format as setupViewPager.
            activity.titleBar.title_tv.setText(position + 1 + "/" + activity.pictures.size());
        }
    }
}
