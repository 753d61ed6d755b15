/*
 * Plain holder that pairs a channel name with a channel id, using public fields.
 */
package com.talnelin.scan.model;

public class Channel {
    public String channelName;
    public String channelId;

    public Channel() {
    }

    public Channel(String channelName, String channelId) {
        this.channelName = channelName;
        this.channelId = channelId;
    }
}
