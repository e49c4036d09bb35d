package com.obbetia.nirvana.base;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store as far as a saved screenshot goes (the host's part, under authority
 * "media"): an image inserted into a collection is kept, and the collection's observers are
 * notified, as the system does when the user takes a screenshot. Queries give a collection's
 * images newest first; an image's bytes (a picture the app saves to the album) are kept in a file.
 */
public class MediaStoreProvider extends ContentProvider {
    private final List<Uri> collections = new ArrayList<>();
    private final List<ContentValues> images = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues image = new ContentValues(values);
        image.put(MediaStore.Images.ImageColumns._ID, images.size() + 1L);
        collections.add(uri);
        images.add(image);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, images.size());
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = images.size() - 1; i >= 0; i--) {
            if (collections.get(i).equals(uri)) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    row[c] = images.get(i).get(projection[c]);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/image";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getCacheDir(), "media/" + ContentUris.parseId(uri) + ".jpg");
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
