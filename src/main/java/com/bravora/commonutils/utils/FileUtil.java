package com.bravora.commonutils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.bravora.commonutils.helper.ApplicationHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's folders and small file reads and writes. The folders are under the app's own storage
 * and are made when first asked for. Folder paths end with a separator.
 */
public class FileUtil {

    private static final String DIR_DOWNLOAD_AUDIO = "download/audio";
    private static final String DIR_CACHE_MESSAGE = "message";
    private static final String DIR_IMG_ADV = "adv";
    private static final String DIR_VIDEO_BACKUP = "download/video";

    /**
     * @return the folder of recorded and converted audio files
     */
    public static String getDownloadAuidoDir() {
        return getDir(filesRoot(), DIR_DOWNLOAD_AUDIO);
    }

    /**
     * @return the path of the named file in the audio folder
     */
    public static String getDownloadAudio(String fileName) {
        return getDownloadAuidoDir() + fileName;
    }

    /**
     * @return the folder of the videos backed up from the devices, one sub-folder per device UID
     */
    public static String getVideoBackupDir() {
        return getDir(filesRoot(), DIR_VIDEO_BACKUP);
    }

    /**
     * @return the folder of small cached texts
     */
    public static String getCacheMessageDir() {
        return getDir(context().getCacheDir(), DIR_CACHE_MESSAGE);
    }

    /**
     * @return the path of the named advertisement image in the cache
     */
    public static String getIMGADV(String fileName) {
        return getDir(context().getCacheDir(), DIR_IMG_ADV) + fileName;
    }

    /**
     * Writes the bitmap to the path as a PNG, replacing any file there.
     *
     * @return whether the file was written
     */
    public static boolean savePicCache(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * @return the file's text (UTF-8, lines joined by '\n'), or "" if it can't be read
     */
    public static String readFileToString(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return builder.toString();
    }

    /**
     * @return a content Uri of a file in the app's folders, to hand to another app
     */
    public static Uri getShareUri(File file) {
        return FileProvider.getUriForFile(context(), context().getPackageName() + ".fileprovider", file);
    }

    private static Context context() {
        return ApplicationHelper.getInstance().getContext();
    }

    private static File filesRoot() {
        File external = context().getExternalFilesDir(null);
        return external != null ? external : context().getFilesDir();
    }

    private static String getDir(File root, String name) {
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
