/*
 * Hosts MultiImageSelectorFragment in R.id.image_grid and collects the image paths it reports
 * through the Callback methods into selectedPaths. A single pick or a camera shot finishes at
 * once, with the list in the "select_result" extra. Multi-pick checks and unchecks keep the
 * title's right text showing the count, enabled only while something is picked, and tapping it
 * returns the list. Settings come from the intent on first start and from the saved state after
 * recreation, when the fragment manager keeps the existing fragment.
 */
package valbevex.jiea.activity;

import valbevex.jiea.R;
import valbevex.jiea.fragment.MultiImageSelectorFragment;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends BaseActivity implements MultiImageSelectorFragment.Callback {

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBar;

    private boolean showCamera;
    private int selectMode;
    private int maxSelectCount;
    /**
     * This list can be replaced in onCreate by the intent's default_list or by the saved list, and
     * it is the same list handed to the fragment and returned as the result.
     */
    private ArrayList<String> selectedPaths = new ArrayList<String>();
    /**
     * Set and read through the accessors; onSaveInstanceState keeps its path so it survives
     * recreation.
     */
    private File tmpFile;

    public void setTmpFile(File tmpFile) {
        this.tmpFile = tmpFile;
    }

    //拍照完成
    @Override
    public void onCameraImageCaptured(File file) {
        if (file != null) {
            Intent data = new Intent();
            // The captured path is added after any earlier picks, so the result holds those picks
            // plus the photo.
            selectedPaths.add(file.getAbsolutePath());
            data.putStringArrayListExtra("select_result", selectedPaths);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    //图片单选完成
    @Override
    public void onSingleImageSelected(String path) {
        Intent data = new Intent();
        selectedPaths.add(path);
        data.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    //图片多选选择
    @Override
    public void onImageChecked(String path) {
        // Duplicates are skipped, so checking a path that is already picked only refreshes the
        // label; with max 9 and two picks it reads 完成(2/9).
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
        }
        if (selectedPaths.size() > 0) {
            titleBar.rightText_tv.setText("完成" + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
            if (titleBar.rightText_tv.isEnabled() == false) {
                titleBar.rightText_tv.setEnabled(true);
            }
        }
    }

    //图片多选取消
    @Override
    public void onImageUnchecked(String path) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
            titleBar.rightText_tv.setText("完成" + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
        } else {
            titleBar.rightText_tv.setText("完成" + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
        }
        // Reaching zero replaces the count label with plain 完成 and disables the button, the same
        // state onCreate sets for an empty list.
        if (selectedPaths.size() == 0) {
            titleBar.rightText_tv.setText("完成");
            titleBar.rightText_tv.setEnabled(false);
        }
    }

    public File getTmpFile() {
        return tmpFile;
    }

    @OnClick({R.id.title_left_btn, R.id.rightText_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.rightText_tv:
                // With nothing selected the click does nothing and the screen stays open.
                if(selectedPaths !=null && selectedPaths.size() > 0){
                    Intent data = new Intent();
                    data.putStringArrayListExtra("select_result", selectedPaths);
                    setResult(RESULT_OK, data);
                    finish();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Defaults are a maximum of 9, mode 1 and the camera shown.
            maxSelectCount = intent.getIntExtra("max_select_count", 9);
            selectMode = intent.getIntExtra("select_count_mode", 1);
            showCamera = intent.getBooleanExtra("show_camera", true);
            // default_list is taken only in mode 1, so other modes start with an empty selection.
            if (selectMode == 1 && intent.hasExtra("default_list")) {
                selectedPaths = intent.getStringArrayListExtra("default_list");
            }
        } else {
            maxSelectCount = savedInstanceState.getInt("mDefaultCount");
            selectMode = savedInstanceState.getInt("mode");
            showCamera = savedInstanceState.getBoolean("isShow");
            selectedPaths = savedInstanceState.getStringArrayList("resultList");
            // The temp file is rebuilt only when a path was saved for it.
            if (savedInstanceState.containsKey("mTmpFile")) tmpFile = new File(savedInstanceState.getString("mTmpFile"));
        }

        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", maxSelectCount);
        bundle.putInt("select_count_mode", selectMode);
        bundle.putBoolean("show_camera", showCamera);
        // The fragment receives the current picks under "default_result".
        bundle.putStringArrayList("default_result", selectedPaths);

        // On recreation the fragment manager restores the earlier fragment, so it is added only on
        // first creation to avoid a second grid.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.image_grid, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle))
                    .commit();
        }

        titleBar.rightText_tv.setVisibility(View.VISIBLE);
        // The label and enabled state match whatever list was loaded above.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            titleBar.rightText_tv.setText("完成" + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
            titleBar.rightText_tv.setEnabled(true);
        } else {
            titleBar.rightText_tv.setText("完成");
            titleBar.rightText_tv.setEnabled(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putStringArrayList("resultList", selectedPaths);
        outState.putInt("mode", selectMode);
        outState.putInt("mDefaultCount", maxSelectCount);
        outState.putBoolean("isShow", showCamera);
        if (tmpFile != null) outState.putString("mTmpFile", tmpFile.getAbsolutePath());
        super.onSaveInstanceState(outState);
    }
}
