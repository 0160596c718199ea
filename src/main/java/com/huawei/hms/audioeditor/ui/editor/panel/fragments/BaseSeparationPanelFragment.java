/*
 * Shows a grid of audio parts that can be separated from the selected asset, lets the user tick
 * entries, and runs local separation on them, keeping each entry's state in step with the list
 * SeparationCloudDataManager stores under the asset path. Ticks arrive through
 * InstrumentSelectionListener into selectedBeans. The begin button checks the audio length and
 * calls startSeparation, whose SeparationResultCallback then feeds onSeparationResult or
 * markPendingAsCancelled. viewModel is assigned only in loadFileKey, so loadFileKey must run
 * before initData. Status 1 is set when a task starts and drives the cancel button, and status 2
 * with an existing output file marks a finished part.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.HAELocalAudioSeparationFile;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.engine.audio.AudioUtils;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.common.widget.GridSpacingDecoration;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.InstrumentAdapter;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class BaseSeparationPanelFragment extends BaseFragment {
    protected ImageView sureImage;

    protected ImageView cancelImage;

    protected TextView navTitle;

    protected View spaceView;

    protected Button beginButton;

    protected Button cancelButton;

    protected RecyclerView instrumentList;

    protected LinearLayoutManager layoutManager;

    /**
     * Value 0 selects the four vocal and accompaniment entries laid out in one column; any other
     * value selects the seven instrument entries in two columns. It must be set before initView
     * and initData read it, and syncCloudStatus acts only for the values 0 and 1.
     */
    protected int separationMode;

    protected EditPreviewViewModel viewModel;

    protected HAELocalAudioSeparationFile separationFile;

    /**
     * Path of the asset selected in viewModel, used both as the key of the stored separation list
     * and as the task input. It keeps its old value, possibly null, when no asset is selected.
     */
    private String filePath;

    /**
     * Entries the user has ticked. Each one is a new bean carrying only the file key and the
     * instrument, so it is matched to the displayed beans by instrument name, not by identity.
     */
    protected ArrayList<SeparationBean> selectedBeans = new ArrayList<>();

    /**
     * Displayed entries, handed to the adapter in initView; initData clears and refills this same
     * list instead of replacing it.
     */
    protected List<SeparationBean> instrumentBeans = new ArrayList<>();

    protected InstrumentAdapter adapter;

    private InstrumentAdapter.InstrumentListener adapterListener = new InstrumentSelectionListener(this);

    /**
     * The begin and cancel buttons share this listener, while the cancel icon gets its own
     * SeparationClickListener in initListeners.
     */
    private OnClickRepeatedListener clickListener = new OnClickRepeatedListener(new SeparationClickListener(this, 1));

    /**
     * These static entry points let the listener and callback classes in this package reach
     * private members of the fragment.
     */
    public static void selectInstrument(BaseSeparationPanelFragment fragment, String instrument) {
        fragment.addSelectedBean(instrument);
    }

    public static void syncCloudStatusOf(BaseSeparationPanelFragment fragment, String fileKey) {
        fragment.syncCloudStatus(fileKey);
    }

    public static void refreshUiOf(BaseSeparationPanelFragment fragment) {
        fragment.refreshUi();
    }

    public static void handleExtractClickOf(BaseSeparationPanelFragment fragment, View v) {
        fragment.handleExtractClick(v);
    }

    public static void navigateBackOf(BaseSeparationPanelFragment fragment, View v) {
        fragment.navigateBack(v);
    }

    public static void refreshAllOf(BaseSeparationPanelFragment fragment) {
        fragment.refreshAll();
    }

    /**
     * Removes only the first bean with this instrument. The break right after remove also keeps
     * the for-each loop from advancing over the list it just changed, which would throw
     * ConcurrentModificationException.
     */
    public static void deselectInstrument(BaseSeparationPanelFragment fragment, String instrument) {
        for (SeparationBean bean : fragment.selectedBeans) {
            if (bean.getInstrument().equals(instrument)) {
                fragment.selectedBeans.remove(bean);
                break;
            }
        }
    }

    @Override
    public void initView(View rootView) {
        sureImage = rootView.findViewById(R.id.iv_panel_sure);
        sureImage.setVisibility(View.GONE);
        navTitle = rootView.findViewById(R.id.tv_panel_nav_title);
        cancelImage = rootView.findViewById(R.id.iv_panel_cancel);
        beginButton = rootView.findViewById(R.id.begin_extract);
        beginButton.setOnClickListener(clickListener);
        cancelButton = rootView.findViewById(R.id.cancel_extract);
        cancelButton.setOnClickListener(clickListener);
        spaceView = rootView.findViewById(R.id.btn_space);
        LoadingIndicatorView indicatorView = rootView.findViewById(R.id.indicator);
        instrumentList = rootView.findViewById(R.id.rcv_instrument);
        adapter = new InstrumentAdapter(instrumentBeans, adapterListener);
        // The spacing decoration gets the same span count as the grid, so the gaps match the
        // column layout.
        int spanCount = separationMode == 0 ? 1 : 2;
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        int VERTICAL_SPACE = DensityUtil.dp2px(getContext(), 15.0F);
        GridSpacingDecoration mOffsetDecoration = new GridSpacingDecoration(VERTICAL_SPACE, spanCount);
        instrumentList.addItemDecoration(mOffsetDecoration);
        instrumentList.setLayoutManager(layoutManager);
        instrumentList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // When no asset is selected, filePath keeps its previous value.
        if (viewModel.findSelectedAsset() != null) {
            filePath = viewModel.findSelectedAsset().getPath();
        }
        instrumentBeans.clear();
        // Entries are rebuilt from scratch on every call, in this fixed order, with descriptions
        // taken from string resources.
        if (separationMode == 0) {
            addInstrumentBean("accomp", R.string.accompaniment);
            addInstrumentBean("leadbackacc", R.string.separation_leadbackacc);
            addInstrumentBean("vocals", R.string.vocal);
            addInstrumentBean("leadvocals", R.string.separation_main);
        } else {
            addInstrumentBean("drums", R.string.separation_drums);
            addInstrumentBean("bass", R.string.separation_bass);
            addInstrumentBean("piano", R.string.separation_piano);
            addInstrumentBean("string", R.string.separation_string);
            addInstrumentBean("brassstring", R.string.separation_brass_string);
            addInstrumentBean("eguitar", R.string.separation_electric_guitar);
            addInstrumentBean("aguitar", R.string.separation_guitar);
        }
        // Overwrites the fresh entries with any paths and status stored for filePath.
        restoreBeansFromCloud();
    }

    @Override
    public void initWidgets() {
        restoreBeansFromCloud();
        applySelectionsToBeans();
    }

    @Override
    public void initListeners() {
        cancelImage.setOnClickListener(new SeparationClickListener(this, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels all tasks on the shared separation instance, then turns status 1 and 3 back to 0
        // so that no displayed entry is left marked as running.
        HAELocalAudioSeparationFile separation = HAELocalAudioSeparationFile.getInstance();
        separation.cancelAllTasks();
        for (int i = 0; i < instrumentBeans.size(); i++) {
            SeparationBean tmp = instrumentBeans.get(i);
            if (tmp.getStatus() == 1 || tmp.getStatus() == 3) {
                tmp.setStatus(0);
            }
            // Syncs the stored list under each entry's own input path, once per entry, even when
            // several entries share one path.
            syncCloudStatus(tmp.getInAudioPath());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Coming back into view reloads the entries and the stored state and recomputes the cancel
        // button; hiding does nothing.
        if (!hidden) {
            initData();
            initWidgets();
            updateButtonVisibility();
        }
    }

    public void loadFileKey() {
        // Scoped to the activity, so other fragments of the same activity get the same view model
        // instance.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EditPreviewViewModel.class);
        if (viewModel.findSelectedAsset() != null) {
            filePath = viewModel.findSelectedAsset().getPath();
        }
        // Resets leftover status 1 and 3 entries of this mode in the store for the current asset.
        syncCloudStatus(filePath);
    }

    /**
     * Called from SeparationResultCallback.onFail. Entries still at status 1 move to 3, and the
     * runnable is posted to the main thread whatever thread calls this; nothing is posted when
     * activity is null.
     */
    public void markPendingAsCancelled() {
        for (int i = 0; i < instrumentBeans.size(); i++) {
            SeparationBean tmp = instrumentBeans.get(i);
            if (tmp.getStatus() == 1) {
                tmp.setStatus(3);
            }
        }
        if (activity != null) {
            activity.runOnUiThread(new SeparationRunnable(this, 1));
        }
    }

    public void startSeparation() {
        // Gives status 1 to the displayed entries that match the selection and disables the begin
        // button before the task starts.
        applySelectionsToBeans();
        separationFile = HAELocalAudioSeparationFile.getInstance();
        List<SeparationBean> cloudBeans = SeparationCloudDataManager.getSeparationInstruments(filePath);
        // The selection beans themselves get status 1, so the copies written to the store below
        // carry it.
        for (SeparationBean selected : selectedBeans) {
            selected.setStatus(1);
        }
        // The merge goes through a HashSet, so the stored order is not kept, and which entries
        // count as duplicates depends on SeparationBean's equals and hashCode.
        Set<SeparationBean> unionSet = new HashSet<>(selectedBeans);
        unionSet.addAll(cloudBeans);
        ArrayList<SeparationBean> unionList = new ArrayList<>(unionSet);
        SeparationCloudDataManager.updateSeparationInstruments(filePath, unionList);

        String fileKey = filePath;
        // Only the instrument names are passed to the engine, in selection order.
        List<SeparationBean> instruments = new ArrayList<>(selectedBeans);
        ArrayList<String> instrument = new ArrayList<>();
        for (SeparationBean instrumentBean : instruments) {
            instrument.add(instrumentBean.getInstrument());
        }
        separationFile.setInstruments(instrument);
        String cacheDir = FileUtil.getCacheDir(getContext());
        String correlationId = "" + System.currentTimeMillis();
        // Each result comes back through a callback bound to this fileKey, so later changes to
        // filePath do not redirect it.
        separationFile.startSeparationTask(fileKey, cacheDir, correlationId,
                new SeparationResultCallback(this, fileKey));
        // Ticks and checkboxes are cleared right after the start, while the displayed entries keep
        // status 1 until results arrive.
        selectedBeans.clear();
        for (SeparationBean bean : instrumentBeans) {
            bean.setChecked(false);
        }
    }

    /**
     * Uses the first entry with this instrument. If its output path is empty, nothing is added and
     * no navigation happens; otherwise the track is named after the input file plus "-" and the
     * instrument, for example "<input name>-drums".
     */
    public void openInstrumentInEditor(String instrument) {
        String selectedFile = "";
        String inAudioPath = "";
        if (instrumentBeans == null || instrumentBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < instrumentBeans.size(); i++) {
            if (instrumentBeans.get(i).getInstrument().equals(instrument)) {
                selectedFile = instrumentBeans.get(i).getOutAudioPath();
                inAudioPath = instrumentBeans.get(i).getInAudioPath();
                break;
            }
        }
        if (!TextUtils.isEmpty(selectedFile)) {
            String name = FileUtil.getFileName(inAudioPath);
            viewModel.addAudio(name + "-" + instrument, selectedFile, false);
            navController.navigate(R.id.audioEditMenuFragment);
        }
    }

    public void onSeparationResult(SeparationBean result) {
        if (result == null) {
            return;
        }
        // The status is derived here from the output path: an empty path gives 1 and a non-empty
        // one gives 2, whatever status the result carries. A result for an instrument not on
        // display changes nothing, but the runnable is still posted.
        for (int i = 0; i < instrumentBeans.size(); i++) {
            SeparationBean tmp = instrumentBeans.get(i);
            if (tmp.getInstrument().equals(result.getInstrument())) {
                int status = TextUtils.isEmpty(result.getOutAudioPath()) ? 1 : 2;
                tmp.setStatus(status);
                tmp.setOutAudioPath(result.getOutAudioPath());
                tmp.setInAudioPath(result.getInAudioPath());
                break;
            }
        }
        if (activity != null) {
            activity.runOnUiThread(new SeparationRunnable(this, 0));
        }
    }

    public static Context getActivityContext(BaseSeparationPanelFragment fragment) {
        return fragment.context;
    }

    private void refreshAll() {
        notifyAdapterChanged();
        updateButtonVisibility();
    }

    /**
     * Returns true for any key other than the four vocal-mode keys, so an unknown key also counts
     * as non-vocal; for example "drums" gives true and "vocals" gives false.
     */
    private boolean isNonVocalInstrument(String instrument) {
        List<String> vocalList = new ArrayList<>();
        vocalList.add("vocals");
        vocalList.add("accomp");
        vocalList.add("leadvocals");
        vocalList.add("leadbackacc");
        boolean isNonVocal = !vocalList.contains(instrument);
        return isNonVocal;
    }

    private void refreshUi() {
        notifyAdapterChanged();
        updateButtonVisibility();
    }

    /**
     * Ticking the same instrument twice adds two beans, because nothing here checks for
     * duplicates.
     */
    private void addSelectedBean(String instrument) {
        SeparationBean bean = new SeparationBean();
        bean.setFileKey(filePath);
        bean.setInstrument(instrument);
        selectedBeans.add(bean);
    }

    /**
     * The cancel button and its spacer show only while at least one displayed entry has status 1;
     * a null list counts as none.
     */
    private void updateButtonVisibility() {
        boolean HasProcessing = false;
        if (instrumentBeans != null) {
            for (SeparationBean bean : instrumentBeans) {
                if (bean.getStatus() == 1) {
                    HasProcessing = true;
                }
            }
        }
        spaceView.setVisibility(HasProcessing ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(HasProcessing ? View.VISIBLE : View.GONE);
    }

    private void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void handleExtractClick(View v) {
        if (v.getId() == R.id.begin_extract) {
            // Nothing happens without a selection.
            if (selectedBeans == null || selectedBeans.isEmpty()) {
                return;
            }

            long durationTime = AudioUtils.getDurationTime(filePath);
            // Both bounds are inclusive: exactly 3_600_000_000 is rejected as too long and exactly
            // 3_000_000 as too short, with the messages formatted with 60 and 3.
            if (durationTime >= 3600_000_000L) {
                String des = String.format(Locale.ROOT, getString(R.string.audio_too_long),
                        DigitalLocal.format(Integer.parseInt("60")));
                ToastHelper.makeText(context, des, Toast.LENGTH_SHORT).show();
                return;
            }
            if (durationTime <= 3_000_000L) {
                String audio_too_short_desc = String.format(Locale.ROOT, getString(R.string.audio_too_short),
                        DigitalLocal.format(Integer.parseInt("3")));
                ToastHelper.makeText(context, audio_too_short_desc, Toast.LENGTH_SHORT).show();
                return;
            }
            startSeparation();
        } else if (v.getId() == R.id.cancel_extract) {
            // separationFile is assigned only in startSeparation, so cancel before any start does
            // nothing.
            if (separationFile == null) {
                return;
            }
            // Cancels every instrument key of the current mode for this file, whether or not that
            // key was started.
            if (separationMode == 0) {
                separationFile.cancel(filePath, "vocals");
                separationFile.cancel(filePath, "leadbackacc");
                separationFile.cancel(filePath, "accomp");
                separationFile.cancel(filePath, "leadvocals");
            } else {
                separationFile.cancel(filePath, "drums");
                separationFile.cancel(filePath, "bass");
                separationFile.cancel(filePath, "piano");
                separationFile.cancel(filePath, "string");
                separationFile.cancel(filePath, "brassstring");
                separationFile.cancel(filePath, "eguitar");
                separationFile.cancel(filePath, "aguitar");
            }
            // Entries at status 1 or 3 go back to 0, and every entry not at status 2 is unchecked,
            // so finished entries keep their check state.
            for (SeparationBean bean : instrumentBeans) {
                if (bean.getStatus() == 1 || bean.getStatus() == 3) {
                    bean.setStatus(0);
                }
                if (bean.getStatus() != 2) {
                    bean.setChecked(false);
                }
            }
            selectedBeans.clear();
            syncCloudStatus(filePath);
            notifyAdapterChanged();
            updateButtonVisibility();
            applySelectionsToBeans();
        }
    }

    // Resets unfinished entries of the current separation mode back to idle in the stored list.
    private void syncCloudStatus(String fileKey) {
        // Mode 0 touches only the four vocal-mode keys and mode 1 only the others; with any other
        // mode no entry changes, but the list is still written back.
        List<SeparationBean> beans = SeparationCloudDataManager.getSeparationInstruments(fileKey);
        for (int i = 0; i < beans.size(); i++) {
            SeparationBean tmp = beans.get(i);
            if (separationMode == 0 && !isNonVocalInstrument(tmp.getInstrument())) {
                if (tmp.getStatus() == 1 || tmp.getStatus() == 3) {
                    tmp.setStatus(0);
                    beans.set(i, tmp);
                }
            }
            if (separationMode == 1 && isNonVocalInstrument(tmp.getInstrument())) {
                if (tmp.getStatus() == 1 || tmp.getStatus() == 3) {
                    tmp.setStatus(0);
                    beans.set(i, tmp);
                }
            }
        }
        SeparationCloudDataManager.updateSeparationInstruments(fileKey, beans);
    }

    private void addInstrumentBean(String instrument, int descResId) {
        SeparationBean bean = new SeparationBean();
        bean.setInstrument(instrument);
        // Needs an attached fragment, because the description is read through getContext().
        bean.setDesc(getContext().getResources().getString(descResId));
        instrumentBeans.add(bean);
    }

    private void applySelectionsToBeans() {
        // With no selection this does nothing; otherwise it disables the begin button and gives
        // status 1 to each displayed entry whose instrument was ticked.
        if (selectedBeans == null || selectedBeans.isEmpty()) {
            return;
        }
        beginButton.setEnabled(false);
        for (SeparationBean bean : instrumentBeans) {
            for (int i = 0; i < selectedBeans.size(); i++) {
                if (bean.getInstrument().equals(selectedBeans.get(i).getInstrument())) {
                    bean.setStatus(1);
                    break;
                }
            }
        }
        notifyAdapterChanged();
        updateButtonVisibility();
    }

    private void navigateBack(View v) {
        navController.navigate(R.id.audioEditMenuFragment);
    }

    private void restoreBeansFromCloud() {
        // Does nothing while the list is empty, so it only has an effect after initData has filled
        // it. Otherwise every entry is reset first, then each entry copies the paths and status of
        // the first stored entry with the same instrument.
        if (!instrumentBeans.isEmpty()) {
            selectedBeans.clear();
            for (SeparationBean bean : instrumentBeans) {
                bean.setOutAudioPath("");
                bean.setInAudioPath("");
                bean.setStatus(0);
                bean.setChecked(false);
            }
            List<SeparationBean> cloudBeans = SeparationCloudDataManager.getSeparationInstruments(filePath);
            if (cloudBeans != null && !cloudBeans.isEmpty()) {
                for (SeparationBean bean : instrumentBeans) {
                    for (int j = 0; j < cloudBeans.size(); j++) {
                        if (bean.getInstrument().equals(cloudBeans.get(j).getInstrument())) {
                            bean.setInAudioPath(cloudBeans.get(j).getInAudioPath());
                            bean.setOutAudioPath(cloudBeans.get(j).getOutAudioPath());
                            bean.setStatus(cloudBeans.get(j).getStatus());
                            // A stored status 2 whose output file no longer exists falls back to
                            // status 0 with an empty output path. A stored status 2 with an empty
                            // output path keeps status 2.
                            if (cloudBeans.get(j).getStatus() == 2) {
                                if (!TextUtils.isEmpty(cloudBeans.get(j).getOutAudioPath())) {
                                    File file = new File(cloudBeans.get(j).getOutAudioPath());
                                    boolean exists = file.exists();
                                    if (exists) {
                                        bean.setStatus(cloudBeans.get(j).getStatus());
                                    } else {
                                        bean.setStatus(0);
                                    }
                                    bean.setOutAudioPath(exists ? cloudBeans.get(j).getOutAudioPath() : "");
                                }
                            }
                            break;
                        }
                    }
                }
            }
            notifyAdapterChanged();
        }
    }
}
