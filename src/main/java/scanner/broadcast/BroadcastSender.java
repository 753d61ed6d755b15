/*
 * Builds the command broadcasts for the scanner: one switch action whose integer "extra" is 1 for
 * on and 0 for off, and one start-scan action with no extras.
 */
package scanner.broadcast;

import android.content.Context;
import android.content.Intent;

public class BroadcastSender {
	public void sendScanSwitchOn(Context context) {
		Intent intent = new Intent();
		intent.setAction("com.talnelin.action.SCAN_SWITCH");
		intent.putExtra("extra", 1);
		context.sendBroadcast(intent);
	}

	public void sendScanSwitchOff(Context context) {
		Intent intent = new Intent();
		intent.setAction("com.talnelin.action.SCAN_SWITCH");
		intent.putExtra("extra", 0);
		context.sendBroadcast(intent);
	}

	public void sendStartScan(Context context) {
		Intent intent = new Intent();
		intent.setAction("com.talnelin.action.START_SCAN");
		context.sendBroadcast(intent);
	}
}
