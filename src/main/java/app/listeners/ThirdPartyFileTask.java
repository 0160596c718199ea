/*
 * Handles a file shared into the app through the intent's data URI. Mode 0 derives a target name
 * from the URI path and picks the public Music or DCIM folder from the type that FileTypeResolver
 * reports. It then copies the content there, passes the new path to MediaScanner and posts a mode
 * 1 task 500 ms later. Mode 1 closes the dialog, starts the home screen and finishes the activity.
 * Any throwable escapes run() unchanged through rethrowUnchecked.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.talritor.noisereduction.databinding.ActivityThirdPartyBinding;
import com.talritor.noisereduction.ui.activity.HomeActivity;
import com.talritor.noisereduction.ui.activity.ThirdPartyActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.filetype.FileTypeInfo;
import app.filetype.FileTypeResolver;
import kotlin.jvm.internal.Intrinsics;
import app.share2.MediaScanner;
import app.task2.ScanCallback;
import kotlin.text.StringsKt;

public final class ThirdPartyFileTask implements Runnable {

    /**
     * 0 copies the shared file; any other value only closes the screen and goes home.
     */
    public final int mode;
    public final ThirdPartyActivity activity;

    public ThirdPartyFileTask(ThirdPartyActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run(){
        try {
            ThirdPartyActivity activity = this.activity;
            switch (this.mode){
                case 0: {
                    // Copy the shared file into a public media folder, then return to the home screen
                    int companion = ThirdPartyActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The launching intent must carry a data URI with a path; if either is
                    // missing, the not-null checks throw.
                    Uri dataUri = activity.getIntent().getData();
                    Intrinsics.checkNotNull(dataUri);
                    ContentResolver contentResolver = activity.getContentResolver();
                    String path = dataUri.getPath();
                    Intrinsics.checkNotNull(path);
                    // The whole path is lowercased, so the saved name is lowercase too; for
                    // example, ".../Song.MP3" is stored as the prefix followed by "song.mp3".
                    String lowerPath = path.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerPath, "this as java.lang.String).toLowerCase()");
                    String fileName;
                    int slashIndex;
                    // The file name is the text after the last "/"; with no slash the name is
                    // empty and only the prefix remains.
                    if (!TextUtils.isEmpty(lowerPath) && (slashIndex = StringsKt.lastIndexOf(lowerPath, "/", StringsKt.getLastIndex(lowerPath), false)) != -1) {
                        fileName = lowerPath.substring(slashIndex + 1);
                        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).substring(startIndex)");
                    } else {
                        fileName = "";
                    }
                    String sharedName = "文件分享_".concat(fileName);
                    String directory = Environment.DIRECTORY_MUSIC;
                    // Types 1–7 and 11–13 choose Music, but Music is also the default, so both the
                    // audio types and unresolved names end up there.
                    FileTypeInfo typeInfo = FileTypeResolver.resolve(sharedName);
                    boolean isAudio;
                    if (typeInfo != null) {
                        int type = typeInfo.type;
                        isAudio = type >= 1 && type <= 7 || type >= 11 && type <= 13;
                    } else {
                        isAudio = false;
                    }

                    if (isAudio) {
                        directory = Environment.DIRECTORY_MUSIC;
                    }

                    FileTypeInfo videoTypeInfo = FileTypeResolver.resolve(sharedName);
                    int videoType;
                    // Only a resolved type from 21 to 25 moves the file to DCIM instead.
                    boolean isVideo = videoTypeInfo != null && (videoType = videoTypeInfo.type) >= 21 && videoType <= 25;
                    String targetDirectory = isVideo ? Environment.DIRECTORY_DCIM : directory;
                    File baseDir = Environment.getExternalStoragePublicDirectory(targetDirectory);
                    File target = new File(baseDir, sharedName);
                    // The canonical target must lie directly under the chosen folder, or the copy
                    // stops with a SecurityException before any stream is opened.
                    if (!target.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
                        throw new SecurityException("Shared file name leaves the media folder: " + sharedName);
                    }
                    InputStream in = contentResolver.openInputStream(dataUri);
                    OutputStream out = new FileOutputStream(target);
                    Intrinsics.checkNotNull(in);
                    // The copy reads in 1 MiB chunks.
                    byte[] bytes = new byte[1048576];

                    while (true) {
                        int read = in.read(bytes);
                        // read returns -1 at the end of the stream; any non-negative count is
                        // written as it is.
                        if (read < 0) {
                            break;
                        }

                        out.write(bytes, 0, read);
                    }
                    out.flush();
                    in.close();
                    out.close();
                    // The dialog is dismissed only after the copy has finished and both streams
                    // are closed.
                    activity.dismissDialog();
                    String filePath = target.getAbsolutePath();
                    Log.e("****", dataUri.toString());
                    // The absolute path of the new file goes to MediaScanner along with a
                    // ScanCallback built with 0.
                    new MediaScanner(activity, filePath, new ScanCallback(0));
                    ((ActivityThirdPartyBinding)activity.getBinding()).viewd.postDelayed(new ThirdPartyFileTask(activity, 1), 500L);
                    break;
                }
                // Reached 500 ms after a mode 0 copy, through the task posted on the view.
                default: {
                    int companion = ThirdPartyActivity.Companion;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.dismissDialog();
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                    activity.finish();
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Both checked and unchecked failures, such as I/O errors and the SecurityException,
            // leave run() as they are, not wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown; the
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
