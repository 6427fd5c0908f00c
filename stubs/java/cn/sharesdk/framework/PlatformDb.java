// Stand-in for ShareSDK's PlatformDb: the signed-in account of a platform (none until a sign-in
// succeeds).
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;

    public String getUserId() {
        return userId;
    }
}
