/*
 * Grid of the device's pictures, read from MediaStore sorted by date added, newest first, in three
 * columns. A camera cell sits in front when show_camera is set, which is the default. onAttach
 * takes the hosting activity as the Callback, so the host must implement it. onCreateView reads
 * the arguments, builds the adapter and grid in code and marks the pre-chosen paths. A tap on the
 * camera cell opens the camera; other taps go through selectImage, which keeps resultList and the
 * adapter's check marks in step in mode 1. The camera's output file is kept on
 * MultiImageSelectorActivity between openCamera and onActivityResult.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.activity.MultiImageSelectorActivity;
import valbevex.jiea.adapter.ImageGridAdapter;
import valbevex.jiea.model.Image;
import valbevex.jiea.utils.MToast;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's pictures, newest first, with a camera cell first when show_camera is set.
 * Mode 0 picks one picture; mode 1 checks up to max_select_count pictures. The choices go to the
 * hosting activity's Callback.
 */
public class MultiImageSelectorFragment extends Fragment {

    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageChecked(String path);

        void onImageUnchecked(String path);

        void onCameraImageCaptured(File file);
    }

    /**
     * Lets onActivityResult ignore results of other requests.
     */
    private static final int REQUEST_CAMERA = 100;

    private Callback callback;
    private ImageGridAdapter adapter;
    /**
     * The paths checked in mode 1; it starts empty unless default_result is given.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    private int maxSelectCount;
    private int selectMode;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (Callback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        maxSelectCount = args.getInt("max_select_count");
        selectMode = args.getInt("select_count_mode");
        // default_result is used only in mode 1 and is copied, so later checks leave the argument
        // list as it was.
        if (selectMode == 1 && args.getStringArrayList("default_result") != null) {
            resultList = new ArrayList<>(args.getStringArrayList("default_result"));
        }
        adapter = new ImageGridAdapter(getActivity(), args.getBoolean("show_camera", true));
        adapter.setShowCheckmarks(selectMode == 1);
        // One third of the screen width, matching the three columns; a 1080-pixel-wide screen
        // gives 360.
        adapter.setThumbSize(getResources().getDisplayMetrics().widthPixels / 3);
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(3);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the camera only while the camera cell is shown; otherwise every
                // position is a picture.
                if (adapter.isShowCamera() && position == 0) {
                    openCamera();
                } else {
                    selectImage(adapter.getImageAt(position));
                }
            }
        });
        adapter.setImages(loadImages());
        adapter.selectPaths(resultList);
        return gridView;
    }

    private List<Image> loadImages() {
        List<Image> images = new ArrayList<>();
        // Only the DATA column is asked for, so column 0 below is the file path.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path, or whose file is no longer on disk, are skipped.
                if (path != null && new File(path).exists()) {
                    images.add(new Image(path));
                }
            }
            cursor.close();
        }
        return images;
    }

    private void selectImage(Image image) {
        // A null image is ignored.
        if (image == null) {
            return;
        }
        // Outside mode 1 the tap reports a single choice and no check state is kept.
        if (selectMode != 1) {
            callback.onSingleImageSelected(image.path);
            return;
        }
        if (resultList.contains(image.path)) {
            resultList.remove(image.path);
            callback.onImageUnchecked(image.path);
        } else {
            // The limit applies only to adding, and unchecking is always allowed: with
            // max_select_count 9 and nine checked, a tenth tap shows the toast and changes
            // nothing.
            if (resultList.size() >= maxSelectCount) {
                MToast.showToast("最多选择" + maxSelectCount + "张图片");
                return;
            }
            resultList.add(image.path);
            callback.onImageChecked(image.path);
        }
        // Reached only when resultList changed, so the grid's marks follow the list.
        adapter.toggleSelection(image);
    }

    private void openCamera() {
        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to internal storage when external storage is unavailable; the name is made
        // from the current time, as IMG_<millis>.jpg.
        File file = new File(dir == null ? getActivity().getFilesDir() : dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        ((MultiImageSelectorActivity) getActivity()).setTmpFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its picture straight into this file instead of returning it in the
        // result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        File file = ((MultiImageSelectorActivity) getActivity()).getTmpFile();
        // On success the file goes to the host; on cancel or failure the leftover file, if one was
        // created, is deleted.
        if (resultCode == Activity.RESULT_OK) {
            callback.onCameraImageCaptured(file);
        } else if (file != null && file.exists()) {
            file.delete();
        }
    }
}
