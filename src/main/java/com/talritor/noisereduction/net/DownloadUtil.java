/*
 * Downloads a URL to a file through one lazily created OkHttpClient. download enqueues a GET and
 * returns at once. The response is then streamed in reads of up to 2048 bytes into
 * destFileDir/destFileName, and progress, success or failure go to the OnDownloadListener. OkHttp
 * runs these callbacks on its own worker threads, so a listener that touches views must switch to
 * the main thread itself.
 */
package com.talritor.noisereduction.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * The instance is made on the first call and reused, so every download shares the same client
     * and its connection pool.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }


    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                File file = new File(destFileDir);
                // Folders are created before the status is checked, so they remain even when the
                // download fails.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file1 = new File(file, destFileName);

                try {
                    // A non-success status closes the response and throws. The catch below turns
                    // that into a single onDownloadFailed call, with the status code in the
                    // message.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    is = response.body().byteStream();
                    final long total = response.body().contentLength();
                    long sum = 0;
                    fos = new FileOutputStream(file1);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Gives the percent of bytes written so far over the reported length, with
                        // one call per read; for example, 1024 of 4096 bytes gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // Success is reported after the flush but before the streams are closed in
                    // finally.
                    listener.onDownloadSuccess(file1);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    // Close errors are dropped, so they cannot add a second callback after success
                    // or failure has already been reported.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    public interface OnDownloadListener {

        void onDownloadSuccess(File file);


        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
