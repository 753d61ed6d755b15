/*
 * Holds a channel's name and id; toString returns only channelName, so anything that renders the
 * object through toString shows the name.
 */
package com.talnelin.common.entity;

public class Channel {
    public String channelName;
    public String channelId;

    public Channel() {
    }

    public Channel(String channelName,String channelId) {
        this.channelName = channelName;
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return channelName;
    }
}
