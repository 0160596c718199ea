/*
 * Collects the checked rows of the file browser and builds a folder's rows from disk.
 * getCheckedPaths builds on getCheckedFiles, so both skip null rows and rows without data, and
 * both keep list order.
 */
package app.task;

import com.talritor.noisereduction.bean.FileInfo;
import com.talritor.noisereduction.bean.MultipleItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** The checked rows of the phone file browser lists. */
public final class ListUtils {
    private ListUtils() {
    }

    public static ArrayList<FileInfo> getCheckedFiles(List<MultipleItem> items) {
        ArrayList<FileInfo> checked = new ArrayList<>();
        for (MultipleItem item : items) {
            if (item != null && item.getData() != null && item.getData().isCheck()) {
                checked.add(item.getData());
            }
        }
        return checked;
    }

    public static ArrayList<String> getCheckedPaths(List<MultipleItem> items) {
        ArrayList<String> paths = new ArrayList<>();
        for (FileInfo file : getCheckedFiles(items)) {
            paths.add(file.getFilePath());
        }
        return paths;
    }

    /** The rows of a folder of the phone file browser: its folders, then its files with one of the extensions, each by name. */
    public static ArrayList<MultipleItem> listFolder(File dir, Set<String> extensions) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        File[] children = dir.listFiles();
        // listFiles returns null for a missing or unreadable folder, and that becomes an empty
        // result.
        if (children == null) {
            children = new File[0];
        }
        // Sorting before splitting keeps both folders and files in case-insensitive name order.
        Arrays.sort(children, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        ArrayList<MultipleItem> folders = new ArrayList<>();
        ArrayList<MultipleItem> files = new ArrayList<>();
        for (File file : children) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            // Hidden entries are always skipped, and folders are kept whatever their name. A file
            // is kept only when its lower-case extension is in the set: with {"mp3"}, "A.MP3" is
            // listed and "a.wav" is not.
            if (file.isHidden() || (file.isFile() && !extensions.contains(ext))) {
                continue;
            }
            // The date uses the device's locale and time zone. The last number is in whole
            // seconds, so 5500 ms gives 5.
            FileInfo info = new FileInfo(name, file.getPath(), file.length(), format.format(new Date(file.lastModified())), file.lastModified() / 1000, false);
            (file.isDirectory() ? folders : files).add(new MultipleItem(file.isDirectory() ? MultipleItem.FOLDER : MultipleItem.FILE, info));
        }
        // Appending the files to the folder list puts folders first, and that list is the one
        // returned.
        folders.addAll(files);
        return folders;
    }
}
