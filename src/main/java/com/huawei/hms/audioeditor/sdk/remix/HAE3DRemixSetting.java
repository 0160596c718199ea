package com.huawei.hms.audioeditor.sdk.remix;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

/**
 * Immutable description of one remix job; build it with Builder or the constructor.
 */
@KeepOriginal
public class HAE3DRemixSetting {
    private RemixType mRemixType;
    private String mRemixPath;
    private String mRemixOutDir;
    private String mRemixOutName;

    /**
     * RemixType
     */
    @KeepOriginal
    public enum RemixType {
        /**
         * ultra surround
         */
        ULTRA_SURROUND,

        /**
         * dynamic beat
         */
        DYNAMIC_BEAT,

        /**
         * imm_3d
         */
        IMMERSION_3D
    }


    /**
     * No argument is checked here; HAE3DRemixFile rejects a null type or an empty or illegal input
     * path.
     */
    public HAE3DRemixSetting(RemixType tRemixType, String tRemixPath, String tRemixOutDir, String tRemixOutName) {
        mRemixType = tRemixType;
        mRemixPath = tRemixPath;
        mRemixOutDir = tRemixOutDir;
        mRemixOutName = tRemixOutName;
    }

    /**
     * Includes every path, so logging this writes file locations to the log.
     */
    @Override
    public String toString() {
        return "HAE3DRemixSetting{"
                + "mRemixType="
                + mRemixType
                + ", mRemixPath='"
                + mRemixPath
                + '\''
                + ", mRemixOutDir='"
                + mRemixOutDir
                + '\''
                + ", mRemixOutName='"
                + mRemixOutName
                + '\''
                + '}';
    }

    /**
     * get output save path
     * @return output save path
     */
    public String getRemixOutDir() {
        return mRemixOutDir;
    }

    /**
     * get output name
     * @return output name
     */
    public String getRemixOutName() {
        return mRemixOutName;
    }

    /**
     * get path
     * @return input audio path
     */
    public String getRemixPath() {
        return mRemixPath;
    }

    /**
     * get the type of remix
     * @return type of remix
     */
    public RemixType getRemixType() {
        return mRemixType;
    }

    /**
     * Builder of HAE3DRemixSetting
     */
    @KeepOriginal
    public static class Builder {
        /**
         * Every field starts as null; build does not require any setter to have been called.
         */
        private RemixType mRemixType;
        private String mRemixPath;
        private String mRemixOutDir;
        private String mRemixOutName;

        /**
         * set remix type
         * @param type remix type
         * @return Builder
         */
        public Builder setRemixType(RemixType type) {
            mRemixType = type;
            return this;
        }

        /**
         * set input audio path
         * @param path audio path
         * @return Builder
         */
        public Builder setRemixPath(String path) {
            mRemixPath = path;
            return this;
        }

        /**
         * output save path
         * @param out output save path
         * @return Builder
         */
        public Builder setRemixOutDir(String out) {
            mRemixOutDir = out;
            return this;
        }

        /**
         * output name
         * @param name output name
         * @return Builder
         */
        public Builder setRemixOutName(String name) {
            mRemixOutName = name;
            return this;
        }

        /**
         * build
         * @return HAE3DRemixSetting
         */
        public HAE3DRemixSetting build() {
            // Each call returns a new setting, so the builder can be reused to make variants.
            return new HAE3DRemixSetting(mRemixType, mRemixPath, mRemixOutDir, mRemixOutName);
        }
    }
}
