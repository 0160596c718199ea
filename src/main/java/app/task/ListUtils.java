package app.task;

import com.talritor.noisereduction.bean.FileInfo;
import com.talritor.noisereduction.bean.MultipleItem;

import java.util.ArrayList;
import java.util.List;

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
}
