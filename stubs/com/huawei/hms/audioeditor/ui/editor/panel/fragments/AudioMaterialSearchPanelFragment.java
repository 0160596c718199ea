// Stand-in for the audio-editor UI kit's panel com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment (the kit can't be had): an empty panel with its search/back/clear views and result list; the material search is a cloud service, so nothing is ever found to apply.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.common.network.http.ability.util.network.NetworkStartup;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.sdk.materials.network.response.MaterialsDownLoadUrlResp;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.bean.DownloadProgress;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.SoundEffectItemAdapter;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.SoundEffectContentViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioMaterialSearchPanelFragment extends Fragment {
    private static final int PAGE_SIZE = 20;
    private EditText searchEdit;
    private final List<MaterialsCutContent> materialList = new ArrayList<>();
    private final MaterialsCutContent soundColumn = new MaterialsCutContent();
    private SoundAdapter soundAdapter;
    private MediaPlayer mediaPlayer;
    private int currentPage;
    private boolean loadingMore;
    private boolean loadedByScroll;
    private boolean listExposed;
    private final View[] buttons = new View[3];
    private RecyclerView resultList;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 0 search, 1 back, 2 clear
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new View(context);
            buttons[i].setOnClickListener(new AudioMaterialSearchClickListener(this, i));
        }
        resultList = new RecyclerView(context);
        resultList.setLayoutManager(new LinearLayoutManager(context));
        resultList.setAdapter(getSoundAdapter(this));
        resultList.addOnScrollListener(new MaterialSearchScrollListener(this));
        // the search model has no loading, empty or selection stream, and its failure stream is not a download start
        SearchViewModel viewModel = getSearchViewModel(this);
        viewModel.getContentList().observe(this, new AudioMaterialSearchPanelObserver(this, 0));
        viewModel.getErrorMessage().observe(this, new AudioMaterialSearchPanelObserver(this, 2));
        viewModel.getDownloadingItem().observe(this, new AudioMaterialSearchPanelObserver(this, 5));
        viewModel.getDownloadedItem().observe(this, new AudioMaterialSearchPanelObserver(this, 6));
        viewModel.getHasMore().observe(this, new AudioMaterialSearchPanelObserver(this, 7));
        SearchNetworkChangeListener networkListener = new SearchNetworkChangeListener(this);
        NetworkStartup.addNetworkChangeListener(connected -> networkListener.onNetworkChange());
    }

    static void applyMaterial(AudioMaterialSearchPanelFragment fragment, MaterialsCutContent content) {
    }

    // no search results, downloads or buttons to show: these entry points do nothing
    static void onSearchClick(AudioMaterialSearchPanelFragment fragment, View view) {
    }

    static void onBackClick(AudioMaterialSearchPanelFragment fragment, View view) {
    }

    static void onClearClick(AudioMaterialSearchPanelFragment fragment, View view) {
    }

    static void onSearchResultChanged(AudioMaterialSearchPanelFragment fragment, List list) {
    }

    static void onLoadingChanged(AudioMaterialSearchPanelFragment fragment, Boolean loading) {
    }

    static void onErrorMessage(AudioMaterialSearchPanelFragment fragment, String message) {
    }

    static void onEmptyChanged(AudioMaterialSearchPanelFragment fragment, Boolean empty) {
    }

    static void onDownloadStart(AudioMaterialSearchPanelFragment fragment, DownloadProgress progress) {
    }

    static void onDownloadProgress(AudioMaterialSearchPanelFragment fragment, DownloadProgress progress) {
    }

    static void onDownloadFinish(AudioMaterialSearchPanelFragment fragment, DownloadProgress progress) {
    }

    static void onLoadMoreChanged(AudioMaterialSearchPanelFragment fragment, Boolean loadMore) {
    }

    static void onMaterialSelected(AudioMaterialSearchPanelFragment fragment, MaterialsCutContent content) {
    }

    static EditText getSearchEdit(AudioMaterialSearchPanelFragment fragment) {
        if (fragment.searchEdit == null) {
            fragment.searchEdit = new EditText(fragment.requireContext());
            fragment.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(fragment));
        }
        return fragment.searchEdit;
    }

    // the search is a cloud service: nothing is found
    public void search(String content) {
    }

    static List<MaterialsCutContent> getMaterialList(AudioMaterialSearchPanelFragment fragment) {
        return fragment.materialList;
    }

    static MaterialsCutContent getSoundColumn(AudioMaterialSearchPanelFragment fragment) {
        return fragment.soundColumn;
    }

    static SoundAdapter getSoundAdapter(AudioMaterialSearchPanelFragment fragment) {
        if (fragment.soundAdapter == null) {
            fragment.soundAdapter = new SoundAdapter(fragment.requireContext(), fragment.materialList);
            fragment.soundAdapter.setItemActionListener(new MaterialItemListener(fragment));
        }
        return fragment.soundAdapter;
    }

    static SoundAdapter getMaterialAdapter(AudioMaterialSearchPanelFragment fragment) {
        return getSoundAdapter(fragment);
    }

    static SearchViewModel getSearchViewModel(AudioMaterialSearchPanelFragment fragment) {
        return new ViewModelProvider(fragment.requireActivity()).get(SearchViewModel.class);
    }

    static MaterialEditViewModel getMaterialEditViewModel(AudioMaterialSearchPanelFragment fragment) {
        return new MaterialEditViewModel(new ViewModelProvider(fragment.requireActivity()).get(EditPreviewViewModel.class));
    }

    // the resolved address is kept on the material, which is then downloaded
    static void handleDownloadUrl(AudioMaterialSearchPanelFragment fragment, MaterialsDownLoadUrlResp resp,
        MaterialsCutContent content, int previousPosition, int position) {
        content.setDownloadUrl(resp.getDownloadUrl());
        getSoundAdapter(fragment).addDownloadingContent(content);
        getSearchViewModel(fragment).downloadMaterial(previousPosition, position, content);
    }

    static void playMaterial(AudioMaterialSearchPanelFragment fragment, int position, MaterialsCutContent content) {
        if (fragment.mediaPlayer == null) {
            fragment.mediaPlayer = new MediaPlayer();
        }
        try {
            fragment.mediaPlayer.reset();
            fragment.mediaPlayer.setDataSource(content.getLocalPath());
            fragment.mediaPlayer.prepare();
            fragment.mediaPlayer.start();
            updatePlayState(fragment, position, true);
        } catch (IOException e) {
            updatePlayState(fragment, position, false);
        }
    }

    static MediaPlayer getMediaPlayer(AudioMaterialSearchPanelFragment fragment) {
        return fragment.mediaPlayer;
    }

    static void updatePlayState(AudioMaterialSearchPanelFragment fragment, int position, boolean playing) {
        getSoundAdapter(fragment).setPlayingPosition(playing ? position : -1);
    }

    // the player is prepared synchronously
    static boolean isPlayerPreparing(AudioMaterialSearchPanelFragment fragment) {
        return false;
    }

    static FragmentActivity getHostActivity(AudioMaterialSearchPanelFragment fragment) {
        return fragment.getActivity();
    }

    static Context getHostContext(AudioMaterialSearchPanelFragment fragment) {
        return fragment.getContext();
    }

    static Resources getHostResources(AudioMaterialSearchPanelFragment fragment) {
        return fragment.getResources();
    }

    static boolean isLoadingMore(AudioMaterialSearchPanelFragment fragment) {
        return fragment.loadingMore;
    }

    static void nextPage(AudioMaterialSearchPanelFragment fragment) {
        fragment.currentPage++;
    }

    static int getCurrentPage(AudioMaterialSearchPanelFragment fragment) {
        return fragment.currentPage;
    }

    static void setLoadedByScroll(AudioMaterialSearchPanelFragment fragment, boolean loadedByScroll) {
        fragment.loadedByScroll = loadedByScroll;
    }

    // one page loads per scroll gesture
    static boolean isScrollLoadEnabled(AudioMaterialSearchPanelFragment fragment) {
        return !fragment.loadedByScroll;
    }

    static boolean isListExposed(AudioMaterialSearchPanelFragment fragment) {
        return fragment.listExposed;
    }

    static void setListExposed(AudioMaterialSearchPanelFragment fragment, boolean listExposed) {
        fragment.listExposed = listExposed;
    }

    /** The search list's adapter: the kit's sound list, selected row and page size by the names this panel uses. */
    static class SoundAdapter extends SoundEffectItemAdapter {
        SoundAdapter(Context context, List<MaterialsCutContent> list) {
            super(context, list, R.layout.audio_adapter_sound_effect_item);
        }

        int getSelectedPosition() {
            return getDownloadingPosition();
        }

        void setSelectedPosition(int position) {
            setDownloadingPosition(position);
        }

        int getPageSize() {
            return PAGE_SIZE;
        }

        void resetState() {
            clearDownloadingContents();
        }
    }

    /** The search's materials by the names this panel uses. */
    public static class SearchViewModel extends SoundEffectContentViewModel {
        public SearchViewModel(Application application) {
            super(application);
        }

        void loadMaterials(MaterialsCutContent column, int page) {
            loadContents(column, page);
        }

        void downloadMaterial(int previousPosition, int position, MaterialsCutContent content) {
            downloadContent(previousPosition, position, content);
        }
    }

    /** Adds a chosen material to the edit as the material panel does, by the name this panel uses. */
    static class MaterialEditViewModel {
        private final EditPreviewViewModel editViewModel;

        MaterialEditViewModel(EditPreviewViewModel editViewModel) {
            this.editViewModel = editViewModel;
        }

        void addMaterial(MaterialsCutContent content) {
            editViewModel.addAudio(content.getContentName(), content.getLocalPath(), false);
        }
    }
}
