package cn.net.talnelin.drive;

/**
 * One code read by the device's scanner (PDA scan head), handed to the screen in front.
 */
public class DriveEvent {
    private final Object data;

    public DriveEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
