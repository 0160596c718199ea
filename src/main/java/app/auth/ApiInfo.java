/*
 * Declares the accessors that HTTP get and post calls return as their result.
 */
package app.auth;

public interface ApiInfo {
    String getAppName();
    int VersionCode();
    int PlatformId();
    int getChannelId();
    int getStatusCode();
}
