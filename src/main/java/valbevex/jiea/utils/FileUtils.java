package valbevex.jiea.utils;

import valbevex.jiea.JieaApplication;

import java.io.File;

public class FileUtils {

    /**
     * The app's folder on external storage, or its internal files folder when there is none.
     */
    public static File getStorageDir() {
        File dir = JieaApplication.getInstance().getExternalFilesDir(null);
        return dir != null ? dir : JieaApplication.getInstance().getFilesDir();
    }
}
