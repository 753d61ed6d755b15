/*
 * Connects app code to barcode scanners that report their results as system broadcasts.
 * setEnable(true) registers one receiver for several result actions, each with its own extra key
 * and format, and each payload becomes bytes that go to every listener along with the ScanUtils
 * instance. Commands go out through BroadcastSender: init switches the scanner on, stopScan
 * switches it off, and startScan triggers one scan. In continuous mode every dispatch schedules
 * another start-scan broadcast, so scans repeat until the mode is toggled off.
 */
package scanner.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ixnevik.scan.ScanUtils;
import com.ixnevik.scan.ScannerAdapter;

import com.talnelin.base.utils.LogUtils;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastScanner extends ScannerAdapter {

	private Context context;

	private ScanUtils scanUtils;

	private BroadcastSender sender = new BroadcastSender();

	/**
	 * A set, so adding the same listener twice still gives one onScan call per scan.
	 */
	private HashSet<ScanUtils.ScanListener> listeners = new HashSet<ScanUtils.ScanListener>();

	/**
	 * Volatile because the receiver's dispatch reads it while callers may toggle it from other
	 * threads.
	 */
	private volatile boolean continueScanning = false;

	private long continueDelayMillis = 500;

	public BroadcastScanner(ScanUtils scanUtils, Context context) {
		this.context = context;
		this.scanUtils = scanUtils;
	}

	private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any exception, such as a missing extra in a branch that does not check for null, is
			// only logged here, so that broadcast reaches no listener and starts no continuous
			// rescan.
			try {
				if (intent.getAction().equals("com.talnelin.action.GET_SCANDATA")) {
					String data = null;
					try {
						// If reading the string fails, the exception is printed and the byte-array
						// fallback below is tried.
						data = intent.getExtras().getString("data");
					} catch (Exception e) {

						e.printStackTrace();
					}
					if (!TextUtils.isEmpty(data)) {
						data = intent.getExtras().getString("data");
						dispatchScanData(data.getBytes());
						return;
					}

					// Fall back to a raw byte array under the same key
					byte[] dataBytes = intent.getExtras().getByteArray("data");
					if (dataBytes != null) {

						dispatchScanData(dataBytes);
					}
					return;
				}
				if (intent.getAction().equals("com.android.server.scannerservice.broadcast") ||
					intent.getAction().equals("com.android.server.scannerservice.broadcast.seuic")) {
					String data = null;
					data = intent.getExtras().getString("scannerdata");
					dispatchScanData(data.getBytes());
					return;
				}

				if (intent.getAction().equals("android.intent.ACTION_DECODE_DATA")) {
					byte[] data = null;
					data = intent.getByteArrayExtra("barcode");
					dispatchScanData(data);
					return;
				}
				if (intent.getAction().equals(
						"techain.intent.action.DISPLAY_SCAN_RESULT")) {
					Bundle extras = intent.getExtras();
					String value = extras.getString("decode_data");
					dispatchScanData(value.getBytes());
					return;
				}
				if (intent.getAction().equals("com.android.receive_scan_action")) {
					Bundle extras = intent.getExtras();
					String value = extras.getString("data");
					if (!TextUtils.isEmpty(value)) {
						dispatchScanData(value.getBytes());
					} else {
						// With no "data" string, a long toast asks the user to set the broadcast
						// key name to "data" in the device's scan settings.
						Toast.makeText(context, "请在设备扫描设置->广播定制界面将键值名称改为data", Toast.LENGTH_LONG).show();
					}
					return;
				}

				// The message is JSON with the code under "mn"; non-JSON text is passed on as is
				if (intent.getAction().equals("com.speedata.showdecodedata")) {
					Bundle extras = intent.getExtras();
					String value = extras.getString("message");
					// A JSON object without "mn" also throws JSONException, so its whole text is
					// dispatched, while an empty "mn" dispatches nothing; for example "ABC"
					// dispatches "ABC".
					if (!TextUtils.isEmpty(value)) {
						try {
							JSONObject jb = new JSONObject(value);
							String mnValue = jb.getString("mn");
							if (!TextUtils.isEmpty(mnValue)) {
								dispatchScanData(mnValue.getBytes());
							}
						} catch (JSONException e) {
							dispatchScanData(value.getBytes());
						}
					}

					return;
				}

				if (intent.getAction().equals("com.action.scanner.SCAN_RESULT")) {
					Bundle extras = intent.getExtras();
					String value = extras.getString("data");
					dispatchScanData(value.getBytes());

					return;
				}
			} catch (Exception e) {
				LogUtils.logInfo(e.getMessage());
			}
		}
	};

	private void dispatchScanData(byte[] data) {
		// Null or empty data reaches no listener, but the continuous rescan below still runs.
		if (data != null && data.length > 0) {
			if (listeners.size() > 0)
				for (ScanUtils.ScanListener listener : listeners) {
					listener.onScan(scanUtils, data);
				}
		}
		// In continuous mode, trigger the next scan after a short delay
		if (continueScanning) {
			// Each dispatch starts its own thread, which waits continueDelayMillis (500 ms) and
			// then sends start-scan; an interrupted sleep still sends it.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(continueDelayMillis);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					sender.sendStartScan(context);
				}
			}).start();
		}

	}

	@Override
	public void removeListener(final ScanUtils.ScanListener listener) {
		if (listener != null)
			listeners.remove(listener);
	}

	@Override
	public void init() {
		Log.i("YTOScanBrdcast", "open()");
		// Only switches the scanner on; results arrive only after setEnable(true) has registered
		// the receiver.
		sender.sendScanSwitchOn(context);
	}

	@Override
	public void startScan() {
		Log.i("YTOScanBrdcast", "startScan()");
		sender.sendStartScan(context);
	}

	@Override
	public void stopScan() {
		Log.i("YTOScanBrdcast", "stopScan()");
		// Sends the switch-off command rather than stopping a single scan.
		sender.sendScanSwitchOff(context);
	}

	@Override
	public void toggleContinueScanning() {
		continueScanning = !continueScanning;
	}

	@Override
	public void addListener(final ScanUtils.ScanListener listener) {
		if (listener != null)
			listeners.add(listener);
	}

	private void unregister() {
		try {
			Log.i("YTOScanBrdcast", "unregister()");
			// Goes through the application context, because register() registered the receiver
			// there; unregistering a receiver that is not registered throws, and that is caught
			// below.
			if (scanReceiver != null)
				context.getApplicationContext().unregisterReceiver(scanReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void register() {
		Log.i("YTOScanBrdcast", "register()");
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.talnelin.action.GET_SCANDATA");
		filter.addAction("com.android.server.scannerservice.broadcast");
		filter.addAction("com.android.server.scannerservice.broadcast.seuic");
		filter.addAction("com.android.receive_scan_action");
		filter.addAction("android.intent.ACTION_DECODE_DATA");
		filter.addAction("techain.intent.action.DISPLAY_SCAN_RESULT");

		filter.addAction("com.action.scanner.SCAN_RESULT");
		filter.addAction("com.speedata.showdecodedata");

		// The filter lists the same eight actions that onReceive handles.
		context.getApplicationContext().registerReceiver(scanReceiver, filter);
	}

	@Override
	public boolean isContinueScanning() {
		return continueScanning;
	}

	@Override
	public void setEnable(boolean enable) {
		if (enable) {
			register();
		} else {
			unregister();
		}
	}

}
