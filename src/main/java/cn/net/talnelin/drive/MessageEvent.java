package cn.net.talnelin.drive;

/**
 * One code read by the device scanner, handed to {@link BaseDeviceScannerActivity#onMessage}.
 */
public class MessageEvent {
    private final Object object;

    public MessageEvent(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
