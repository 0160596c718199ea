package com.huawei.hms.audioeditor.ui.api;

import com.huawei.hms.audioeditor.ui.common.utils.KeepOriginal;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to pass in startup parameters
 *
 */
public class AudioEditorLaunchOption {
    /**
     * Draft
     */
    private String draftId;
    /**
     * Draft save mode
     */
    @KeepOriginal
    public enum DraftMode {
        NOT_SAVE,//Not saved as a draft
        SAVE_DRAFT//Save to draft box
    }
    /**
     * Holds NOT_SAVE unless the constructor is given another mode; build always passes the
     * builder's mode, which setDraftMode keeps non-null.
     */
    private DraftMode draftMode= DraftMode.NOT_SAVE;
    /**
     * Export directory
     */
    private String exportPath;

    /**
     * Initial file
     */
    private ArrayList<AudioInfo> filePaths;

    /**
     * Has cloud audio material
     */
    private boolean hasCloud;

    /**
     * Customize the first-level toolbar menu
     */
    private List<Integer> customMenuList=null;

    /**
     * Custom secondary toolbar menu
     */
    private List<Integer> secondMenuList=null;


    /**
     * constructor
     * @param draftId
     * @param draftMode
     * @param hasCloud
     * @param filePaths
     */
    private AudioEditorLaunchOption(String draftId,
                                     DraftMode draftMode, boolean hasCloud, ArrayList<AudioInfo> filePaths) {
        // The constructor takes only these four values; build assigns the menu lists and export
        // path afterwards, so a new field must be copied in both places.
        this.draftId = draftId;
        this.draftMode = draftMode;
        this.hasCloud = hasCloud;
        this.filePaths = filePaths;
    }

    /**
     * Get draftId.
     *
     * @return draftId
     */
    public String getDraftId() {
        return draftId;
    }

    /**
     * Get the draft maintenance mode.
     *
     * @return DraftMode
     */
    public DraftMode getDraftMode() {
        return draftMode;
    }

    /**
     * get customMenu.
     *
     * @return customMenu
     */
    public List<Integer> getCustomMenuList() {
        // May be null when no custom menu was set; callers must handle null as well as an empty
        // list.
        return customMenuList;
    }

    /**
     *
     * get secondMenu
     * @return secondMenu
     */
    public List<Integer> getSecondMenuList(){return secondMenuList;}

    /**
     * Get the path of the exported directory.
     *
     * @return exportPath
     */
    public String getExportPath() {
        return exportPath;
    }

    /**
     * Get initial filePaths.
     *
     * @return filePaths
     */
    public ArrayList<AudioInfo> getFilePaths() {
        // Returns the caller's own list as given to the builder, so changes made through either
        // reference are seen by the other.
        return filePaths;
    }


    /**
     *
     * @return hasCloud
     */
    public boolean hasCloud() {
        return hasCloud;
    }

    /**
     * AudioEditorLaunchOption builder class.
     *
     */
    public static class Builder {
        /**
         * Draft
         */
        private String draftId;
        /**
         * Draft save mode,Default not saved
         */
        private DraftMode draftMode = DraftMode.NOT_SAVE;
        /**
         * Customize the first-level toolbar menu
         */
        private List<Integer> customMenuList= null;
        /**
         * Customize the second-level toolbar menu
         */
        private List<Integer> secondMenuList=null;

        /**
         * Export directory
         */
        private String exportPath;

        /**
         * Initial audio files
         */
        private ArrayList<AudioInfo> filePaths;


        /**
         * Cloud material defaults to enabled in the builder, while the outer class field defaults
         * to false; build always overwrites it with this value.
         */
        private boolean hasCloud = true;




        @KeepOriginal
        public Builder setDraftId(String draftId) {
            this.draftId = draftId;
            return this;
        }

        @KeepOriginal
        public Builder setDraftMode(DraftMode draftMode) {
            // A null mode falls back to NOT_SAVE so getDraftMode never returns null after build,
            // which launchEditorActivity relies on when calling name().
            if (draftMode == null) {
                this.draftMode = DraftMode.NOT_SAVE;
            } else {
                this.draftMode = draftMode;
            }
            return this;
        }

        @KeepOriginal
        public Builder setCustomMenuList(List<Integer> customMenuList) {
            // The list is stored without copying, so later changes by the caller show up in the
            // built option.
            this.customMenuList = customMenuList;
            return this;
        }

        @KeepOriginal
        public Builder setSecondMenuList(List<Integer> secondMenuList) {
            this.secondMenuList = secondMenuList;
            return this;
        }

        @KeepOriginal
        public Builder setExportPath(String exportPath) {
            this.exportPath = exportPath;
            return this;
        }

        @KeepOriginal
        public Builder setFilePaths(ArrayList<AudioInfo> filePaths) {
            this.filePaths = filePaths;
            return this;
        }


        @KeepOriginal
        public Builder setHasCloud(boolean hasCloud) {
            this.hasCloud = hasCloud;
            return this;
        }


        /**
         * The builder can be reused; each call makes a new option but shares the same list
         * instances with earlier results.
         */
        @KeepOriginal
        public AudioEditorLaunchOption build() {
            AudioEditorLaunchOption audioEditorLaunchOption = new AudioEditorLaunchOption(draftId,draftMode,hasCloud,filePaths);
            audioEditorLaunchOption.customMenuList = this.customMenuList;
            audioEditorLaunchOption.secondMenuList = this.secondMenuList;
            audioEditorLaunchOption.exportPath = this.exportPath;
            return audioEditorLaunchOption;
        }
    }
}
