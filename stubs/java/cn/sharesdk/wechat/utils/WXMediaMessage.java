// Stand-in for the WeChat SDK's WXMediaMessage: a message passed between WeChat and the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
}
