/*
 * Collects the PNG images under a directory tree as CreationModel entries, newest first, and
 * counts those in the app's external Pictures folder. getPicturesListFiles walks subfolders
 * recursively, uses each file's name as both id and display name and its absolute path as data,
 * then sorts by last-modified time, descending. getImagesCount reruns the whole scan on every
 * call.
 */
package com.allaria.womenfashion.dress.editor.AlbumUtil;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreationQuery {
    private Context context;
    private Cursor cursor;
    List<CreationModel> creationModels;
    private int count = 0;

    public CreationQuery(Context context) {
        this.context = context;
    }

    /**
     * A null directory, or one whose listFiles returns null, gives an empty list instead of an
     * error.
     */
    public List<CreationModel> getPicturesListFiles(File dir) {
        ArrayList<CreationModel> arrayList = new ArrayList<>();
        if (dir != null) {
            File[] listFiles = dir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        arrayList.addAll(getPicturesListFiles(file));
                    } else if (file.getName().endsWith(".png")) {
                        CreationModel creationModel = new CreationModel();
                        creationModel.set_ID(file.getName());
                        creationModel.setFile(file);
                        creationModel.setDATA(file.getAbsolutePath());
                        creationModel.setDISPLAY_NAME(file.getName());
                        Log.i("fashion_album", file.getAbsolutePath() );
                        arrayList.add(creationModel);
                    }
                }
            }
        }

        // Swapping the arguments makes the order newest first: files modified at 300 and 100 come
        // out as 300, then 100.
        Collections.sort(arrayList, (creationModel, creationModel2) -> {
            long lastModified = creationModel.getFile().lastModified();
            long lastModified2 = creationModel2.getFile().lastModified();
            return Long.compare(lastModified2, lastModified);
        });

        return arrayList;
    }

    public int getImagesCount() {
        // getExternalFilesDir can return null when storage is unavailable, and the null check
        // above then makes the count 0.
        return getPicturesListFiles(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)).size();
    }


}
