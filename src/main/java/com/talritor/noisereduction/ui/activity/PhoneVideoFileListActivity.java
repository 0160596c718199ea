/*
 * Works like the audio folder browser but for video extensions, with each listing built by
 * ListUtils.listFolder. initView sets the adapter mode from the tag, and initListener routes row
 * taps to FileListClickHandler modes. initData shows the root and subscribes to CLOSE_VIDEO_LIST
 * for the lifetime of the screen. setPath and loadFiles each update one of the two lists, so a
 * folder change needs both calls. items is the one list that the adapter, the click routing and
 * getCheckedItems share.
 */
package com.talritor.noisereduction.ui.activity;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hms.audioeditor.ui.common.DispatchObserver;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.bean.FileInfo;
import com.talritor.noisereduction.bean.MultipleItem;
import com.talritor.noisereduction.databinding.ActivityPhoneFileListBinding;
import com.talritor.noisereduction.ui.adapter.FileAdapter02;
import com.talritor.noisereduction.ui.adapter.FolderAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.listeners.FileListClickHandler;
import app.listeners.PhoneVideoFileClickListener;
import app.listeners.PhoneVideoFileListNavigator;
import app.share2.LiveDataBus;
import app.task.ListUtils;

/**
 * Folder browser over the device storage for videos outside the media store. Folders open on a
 * tap; a video tap hands it to the tool screen of the tag; with VIDEO_TAG_FORMAT videos are
 * checked (at most 10) and "next" opens the format screens.
 */
public final class PhoneVideoFileListActivity extends BaseActivityKt<ActivityPhoneFileListBinding> {
    /**
     * Companion and launcher are one shared navigator instance under two names.
     */
    public static final PhoneVideoFileListNavigator Companion = new PhoneVideoFileListNavigator();
    public static final PhoneVideoFileListNavigator launcher = Companion;
    /**
     * Handed to ListUtils.listFolder with each folder it lists.
     */
    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "avi", "mkv", "mov", "flv", "wmv", "ts", "mpeg", "mpg", "m4v", "webm", "rmvb", "amv"));

    public File sdCardPath;
    public String rootPath = "";
    public final ArrayList<String> pathSegments = new ArrayList<>();
    public final ArrayList<MultipleItem> items = new ArrayList<>();
    /**
     * fileItems and fileList are the same object as items, so all three names and the adapter see
     * one list.
     */
    public final ArrayList<MultipleItem> fileItems = items;
    public final ArrayList<MultipleItem> fileList = items;
    public FileAdapter02 adapter;
    /**
     * Set in initView to the same instance as adapter.
     */
    public FileAdapter02 fileAdapter;
    public String tag = "";
    public boolean allChecked;
    public int sortMode;
    private final FolderAdapter pathAdapter = new FolderAdapter();

    @Override
    public void initView() {
        initToolbar(getBinding().toolbar, "");
        // String.valueOf turns a missing extra into the text null, which is not VIDEO_TAG_FORMAT,
        // so the list then opens in mode 1.
        tag = String.valueOf(getIntent().getStringExtra("INTENT_KER"));
        getBinding().filenameRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().filenameRecyclerView.setAdapter(pathAdapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only VIDEO_TAG_FORMAT gets mode 0, where file rows are checked instead of opened.
        adapter = new FileAdapter02(this, "VIDEO_TAG_FORMAT".equals(tag) ? "0" : "1");
        fileAdapter = adapter;
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().llbom.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        FileListClickHandler pathClick = new FileListClickHandler(this, 0);
        FileListClickHandler itemClick = new FileListClickHandler(this, 1);
        FileListClickHandler checkClick = new FileListClickHandler(this, 2);
        pathAdapter.setOnItemClickListener((a, v, p) -> pathClick.onItemClick(a, v, p));
        adapter.setOnItemClickListener((a, v, p) -> {
            // A tap checks only a file row in mode 0. Folder rows, and file rows in mode 1, go to
            // itemClick, so opening a video is left to FileListClickHandler here.
            boolean check = items.get(p).getItemType() == MultipleItem.FILE && "0".equals(adapter.type);
            (check ? checkClick : itemClick).onItemClick(a, v, p);
        });
        // Indices 0 to 4 tell PhoneVideoFileClickListener which of ivPaixu, tvBackFile, all,
        // viewDelete and btnNext was tapped; this screen binds no lookAudio.
        getBinding().ivPaixu.setOnClickListener(new PhoneVideoFileClickListener(this, 0));
        getBinding().tvBackFile.setOnClickListener(new PhoneVideoFileClickListener(this, 1));
        getBinding().all.setOnClickListener(new PhoneVideoFileClickListener(this, 2));
        getBinding().viewDelete.setOnClickListener(new PhoneVideoFileClickListener(this, 3));
        getBinding().btnNext.setOnClickListener(new PhoneVideoFileClickListener(this, 4));
    }

    @Override
    public void initData() {
        sdCardPath = Environment.getExternalStorageDirectory();
        rootPath = sdCardPath.getPath();
        // The two calls fill the breadcrumbs and the rows for the same root; loadDirectory and
        // showFiles only forward to setPath and loadFiles.
        loadDirectory(rootPath);
        showFiles(sdCardPath);
        // Observed with this activity as lifecycle owner, so the subscription ends with the
        // screen.
        LiveDataBus.get("CLOSE_VIDEO_LIST").observe(this, new DispatchObserver(this, 4));
    }

    /** Shows the folders below the storage root that lead to path, one breadcrumb each. */
    public void setPath(String path) {
        pathSegments.clear();
        // substring cuts rootPath.length characters whether or not path starts with the root. With
        // root /storage/emulated/0 (19 chars) and path /storage/emulated/0/Movies, it leaves
        // /Movies and yields one breadcrumb, Movies. Math.min turns a path shorter than the root
        // into an empty string instead of an exception.
        for (String name : path.substring(Math.min(rootPath.length(), path.length())).split("/")) {
            if (!name.isEmpty()) {
                pathSegments.add(name);
            }
        }
        // A copy is submitted, so clearing pathSegments later leaves the adapter's list untouched.
        pathAdapter.submitList(new ArrayList<>(pathSegments));
    }

    public void loadDirectory(String path) {
        setPath(path);
    }

    /** Lists the folders and then the videos of dir. */
    public void loadFiles(File dir) {
        items.clear();
        // The previous listing is dropped and replaced by whatever listFolder returns for dir.
        items.addAll(ListUtils.listFolder(dir, VIDEO_EXTENSIONS));
        allChecked = false;
        // items is the same object on every call, so notifyDataSetChanged is what makes the rows
        // redraw.
        adapter.submitList(items);
        adapter.notifyDataSetChanged();
    }

    public void showFiles(File dir) {
        loadFiles(dir);
    }

    public ArrayList<FileInfo> getCheckedItems() {
        // ListUtils picks the checked entries out of items.
        return ListUtils.getCheckedFiles(items);
    }
}
