package app.download2;

public abstract class TaskHolder {
    /**
     * One shared DownloadUrlHelper, created when the class loads.
     */
    public static final DownloadUrlHelper helper = new DownloadUrlHelper();
}
