// Stand-in for the ad download SDK's ad download model processor (renamed to a0.DownloadModelProcessor, not
// served). No ad loads here, so there is no model to process.
package a0;

import l5.DownloadModel;

public final class DownloadModelProcessor {
    public static void process(DownloadModelProcessor processor, DownloadModel model) {
    }
}
