// Stands in for the Hyphenate IM SDK's EMMessage, text messages only.
package com.hyphenate.chat;

public class EMMessage {
    private final String msgId;
    private final String from;
    private final String to;
    private final String text;
    private final long msgTime;

    EMMessage(String msgId, String from, String to, String text, long msgTime) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.text = text;
        this.msgTime = msgTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * The SDK's EMMessage has no such getter; there the text sits in the message body.
     */
    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
