/*
 * Reads, writes and deletes UTF-8 text files in the app's private files directory on behalf of the
 * web page's bridge calls. Reads and writes return an empty string on any exception, and a
 * successful write returns "ok".
 */
package fun.raldatec.kmap;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

class FileStorage {

    private final Activity activity;

    public FileStorage(Activity activity) {
        this.activity = activity;
    }

    public void deleteFile(String filename) {
        File dir = activity.getFilesDir();
        File file = new File(dir, filename);
        // The delete runs only when the canonical path lies under the files directory, so a name
        // such as ../x is not deleted and is logged as a failure.
        if (isInside(dir, file) && file.delete()) {
            Log.i("AAA", "删除文件成功：" + filename);
        } else {
            Log.i("AAA", "删除文件失败：" + filename);
        }
    }

    private static boolean isInside(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            // The trailing separator stops a sibling directory such as files2 from matching a base
            // of files.
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public String readFile(String filename) {
        try (FileInputStream fis = activity.openFileInput(filename)) {
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            return  new String(buffer, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String writeFile(String filename, String text) {
        try (FileOutputStream fos = activity.openFileOutput(filename, Context.MODE_PRIVATE)) {
            fos.write(text.getBytes(StandardCharsets.UTF_8));
            return "ok";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
