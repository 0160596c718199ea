/*
 * Routes taps on the main screen's feature tiles to the activity that handles each media task. One
 * listener is built per tile with a MainFragment and an action index. onClick switches on that
 * index and asks the fragment for storage permission. Only when that returns true does it start a
 * list or merge activity with a tag string and log a Umeng analytics event. Index 4 is the single
 * case that skips the permission check and opens PayVipActivity directly, and any index not
 * listed, including 12 and above or negatives, falls into the default add-audio entry.
 */
package app.ui.listeners;

import android.view.View;

import com.talritor.noisereduction.ui.activity.PayVipActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity;
import com.talritor.noisereduction.ui.activity.video.VideoListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity;
import com.talritor.noisereduction.ui.fragment.MainFragment;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class MainFeatureClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; values 0 to 11 have their own cases and every other value takes the
     * default branch.
     */
    public final int action;
    /**
     * Supplies the permission check, the host activity used for launches and the context passed to
     * analytics events.
     */
    public final MainFragment fragment;

    public MainFeatureClickListener(MainFragment mainFragment, int i) {
        this.action = i;
        this.fragment = mainFragment;
    }

    // Each action index opens one feature entry of the main screen and reports it to analytics.
    public final void onClick(View view) {
        int i = this.action;
        MainFragment mainFragment = this.fragment;
        switch (i) {
            case 0: {
                int initialIndex = MainFragment.initialIndex;
                // Throws if the fragment field is null; every case repeats this check before
                // touching the fragment.
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // When requestStoragePermission returns false, nothing is launched or logged, so
                // the tap has no effect beyond what that method itself does.
                if (mainFragment.requestStoragePermission()) {
                    // The tag string is handed unchanged to the started activity; cases differ
                    // only in target activity, tag and event name.
                    VideoListActivity.Companion.startActivity(mainFragment.requireActivity(), "VIDEO_TAG_NOISEREDUCTIO");
                    // The event is logged after the launch call, with the same string used as both
                    // event id and label.
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_VIDEO_NOISE", "EVENT_VIDEO_NOISE");
                    return;
                }
                return;
            }
            case 1: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (mainFragment.requestStoragePermission()) {
                    // Same video list as case 0, but with the step tag and its own event.
                    VideoListActivity.Companion.startActivity(mainFragment.requireActivity(), "VIDEO_TAG_STEP");
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_VIDEO_STEP", "EVENT_VIDEO_STEP");
                    return;
                }
                return;
            }
            case 2: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (mainFragment.requestStoragePermission()) {
                    // Audio entries go through AudioListActivity.navigator rather than
                    // VideoListActivity.Companion.
                    AudioListActivity.navigator.startActivity(mainFragment.requireActivity(), "AUDIO_TAG_STEP");
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_AUDIO_STEP", "EVENT_AUDIO_STEP");
                    return;
                }
                return;
            }
            case 3: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (mainFragment.requestStoragePermission()) {
                    // Audio coding entry: same list as case 2, with a different tag and event.
                    AudioListActivity.navigator.startActivity(mainFragment.requireActivity(), "AUDIO_TAG_CODING");
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_AUDIO_CODE", "EVENT_AUDIO_CODE");
                    return;
                }
                return;
            }
            case 4: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // No permission check and no analytics event here, unlike every other case.
                PayVipActivity.launcher.startActivity(mainFragment.requireActivity());
                return;
            }
            case 5: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (mainFragment.requestStoragePermission()) {
                    // Indices are not grouped by media type: case 5 is an audio entry placed
                    // between video ones.
                    AudioListActivity.navigator.startActivity(mainFragment.requireActivity(), "AUDIO_TAG_NOISE_REDUCTION");
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_AUDIO_NOISE", "EVENT_AUDIO_NOISE");
                    return;
                }
                return;
            }
            case 6: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (mainFragment.requestStoragePermission()) {
                    // Video cut entry, through the same single-list activity as cases 0 and 1.
                    VideoListActivity.Companion.startActivity(mainFragment.requireActivity(), "VIDEO_TAG_CUTTIME");
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_VIDEO_CUT", "EVENT_VIDEO_CUT");
                    return;
                }
                return;
            }
            case 7: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (mainFragment.requestStoragePermission()) {
                    // The extract-audio and format entries use VideoMultiListActivity instead of
                    // VideoListActivity.
                    VideoMultiListActivity.launcher.startActivity(mainFragment.requireActivity(), "VIDEO_TAG_EXTRACTAUDIO");
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_VIDEO_AUDIO", "EVENT_VIDEO_AUDIO");
                    return;
                }
                return;
            }
            case 8: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (mainFragment.requestStoragePermission()) {
                    VideoMultiListActivity.launcher.startActivity(mainFragment.requireActivity(), "VIDEO_TAG_FORMAT");
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_VIDEO_FORMAT", "EVENT_VIDEO_FORMAT");
                    return;
                }
                return;
            }
            case 9: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (mainFragment.requestStoragePermission()) {
                    AudioListActivity.navigator.startActivity(mainFragment.requireActivity(), "AUDIO_TAG_SURROUNDING_SOUND");
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_ADDIO_SURROUND", "EVENT_ADDIO_SURROUND");
                    return;
                }
                return;
            }
            case 10: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (mainFragment.requestStoragePermission()) {
                    // Changing an index here changes which tile opens which screen, because
                    // callers choose behaviour only by this number.
                    AudioListActivity.navigator.startActivity(mainFragment.requireActivity(), "AUDIO_TAG_STEREOSEPARATION");
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_AUDIO_SEPARATE", "EVENT_AUDIO_SEPARATE");
                    return;
                }
                return;
            }
            case 11: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (mainFragment.requestStoragePermission()) {
                    // AudioMergeActivity is started through a static method with a lowercase tag,
                    // unlike the other cases.
                    AudioMergeActivity.startActivity(mainFragment.requireActivity(), "audio_tag_stereosynthesis");
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_AUDIO_MERGE", "EVENT_AUDIO_MERGE");
                    return;
                }
                return;
            }
            // Reached for any action not listed above; it launches the add-audio flow through
            // VideoListActivity, as cases 0, 1 and 6 do.
            default: {
                int initialIndex = MainFragment.initialIndex;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                if (mainFragment.requestStoragePermission()) {
                    VideoListActivity.Companion.startActivity(mainFragment.requireActivity(), "VIDEO_TAG_ADDAUDIO");
                    MobclickAgent.onEvent(mainFragment.requireActivity(), "EVENT_VIDEO_ADD_AUDIO", "EVENT_VIDEO_ADD_AUDIO");
                    return;
                }
                return;
            }
        }
    }
}
