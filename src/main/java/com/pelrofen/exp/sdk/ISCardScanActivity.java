package com.pelrofen.exp.sdk;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.pelrofen.exp.sdk.key.ISBaseScanActivity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 
 * 
 * 识别Activity，通过静态成员变量resultCallback可以获得扫描结果和相机预览后的回调；
 * 
 * 可定制功能：
 * EXTRA_KEY_APP_KEY 设置AppKey，用于录入识别
 * EXTRA_KEY_BOOL_KEEP_PREVIEW 是否要继续预览并持续显示结果集，如果设为true，调用者需自己提供方法关闭识别服务
 * EXTRA_KEY_BOOL_OPEN_VOICE 是否要播放声音提示识别成功
 * 
 * 对于错误码返回：
 * 0为成功无错误
 * -1为AppKey错误
 * -2为本App包名有误
 * -3为超过时间限制
 * 
 * 结果返回方式：设置静态成员resultCallback，
 * 如：ISCardScanActivity.resultCallback=new ISCardScanActivity.ResultCallback() 
 * 即可定义自己的界面或其它操作
 * 
 * 
 * 示例如下:
 * void init()
 * {
 *       ISCardScanActivity.resultCallback=new ISCardScanActivity.ResultCallback() {
 *      	
 *		 @Override
 *		 public void onResult(String name, String result) {
 *   		Log.e("ISCardScan", "onResult name:" + name + " result" + result); 
 *		}
 *		
 *		@Override
 *		public void onKeepPreviewResult(String name, String result,int count) {
 *    		Log.e("ISCardScan", "onKeepPreviewResult name:" + name + " result" + result);
 *         // here show dialog or any action
 *		}
 *		
 *		@Override
 *		public void onInitError(int err) {
 *     		Log.e("ISCardScan", "onInitError:" + err); 
 *		}
 *		@Override
 *		public void onCameraReady(Activity activity,RelativeLayout preview,Camera camera) {
 *     	
 *		}
 *	   };
 * }
 */
public class ISCardScanActivity extends ISBaseScanActivity {

	/**
	 * Callback contract for this screen. resultCallback is static and must be assigned before the
	 * activity starts, because every path below calls it without a null check.
	 */
	public static interface ResultCallback {// 结果回调方式
		/**
		 * 识别成功时所调用的自定义方法
		 * 
		 * @param name
		 *            名称
		 * @param result
		 *            识别结果
		 */
		public void onResult(String name, String result);

		/**
		 * 当保持预览模式下识别结果时有回调
		 * 
		 * @param name
		 *            识别结果
		 * @param result
		 *            结果信息
		 * @param lineCount
		 *            行数
		 */
		public void onKeepPreviewResult(String name, String result, int lineCount);

		/**
		 * 当初始化识别服务时出错
		 * 
		 * @param err
		 *            错误码
		 */
		public void onInitError(int err);
		
		/**
		 * 当camera初始化完成时的回调
		 * onCameraReady
		 * @param activity
		 * @param preview  本次启动的RelativeLayout
		 * @param camera
		 */
		public void onCameraReady(Activity activity,RelativeLayout preview,Camera camera);
		
		
	}
	
	private CardRecognizer recognizer = null;
	public static ISCardScanActivity.ResultCallback resultCallback;
	private boolean keepPreview = true;
	private boolean voiceEnabled = true;
	/**
	 * A set, so a result seen many times is listed once. HashSet iteration order is unspecified,
	 * so the listing order can change between frames.
	 */
	private Set<String> recognizedResults = new HashSet<String>();
    /**
     * Previous non-null result. A frame's result is accepted only when it equals this one.
     */
    String lastResult=null;// 最近一次识别的结果
	@Override
	public int processFrame(byte[] data, int width, int height, int[] rect, boolean cardNumber) {
		// 这里处理数据，如果成功且不保持预览，就显示结果，停止处理，返回-1
		String result = null;
		// Times only this frame's recognition call; the elapsed time is reported in keep-preview
		// mode.
		long start =System.currentTimeMillis();
		if(cardNumber){
			result = recognizer.recognizeNumber(data, width, height, rect);
		} else {
			result =recognizer.recognizeText(data, width, height, rect);
		}
		// A null frame leaves lastResult untouched, so "A, null, A" still counts as two matching
		// reads.
		if (result != null) {
			if(lastResult!=null){
			  if(0==result.compareTo(lastResult)){//连续两次识别一致
				long end =System.currentTimeMillis();
				if(voiceEnabled){
						// Created lazily on the first accepted result and reused after that.
						if(beepTone==null){
		                   beepTone=new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME); 
			            }
		                beepTone.startTone(ToneGenerator.TONE_PROP_BEEP);//提示用户识别成功
				}
			    // Line count set by the recognize call just made on this frame.
			    int lineNum=recognizer.getLineCount();
				if (!keepPreview) {
					// show result on activity
					showResult(result,lineNum);
					// The only path returning -1; showResult has already called finish().
					return -1;
				} else {
					// keep preview ,return result only through callback
					recognizedResults.add(result);// 添加新的结果到结果集
					showResultSet(result, (end-start) +"ms", recognizedResults);
					// Entries are joined with two trailing spaces, e.g. {"A","B"} gives "A  B  "
					// in either order.
					StringBuffer lastResults = new StringBuffer();
					Iterator it = recognizedResults.iterator();  
			        while(it.hasNext()) {  
			            lastResults.append(it.next() + "  ");
			        }  
					showKeepPreviewResult(result,
							"当前识别结果集：" + lastResults.toString()+"\n耗时："+(end-start) +"ms", 
							lineNum);
				}
			  }
			}
			// Updated after the comparison so the next frame is checked against this one.
			lastResult=result;
		}

		return 0;
	}
    ToneGenerator beepTone;
    
    
    
    @Override
	public void onCameraReady(RelativeLayout preview, Camera camera) {
	    resultCallback.onCameraReady(this, preview, camera);		
	}
	void showResult(String result,int lineNum) {
		Log.e("showResult result:", result);		
	  
		// Two lines: line 0 is the number, line 1 the name. More than two: the last line is the
		// name and the rest are joined, e.g. "1\n2\nX" gives name "X", card "1 2 ". One line: it
		// is the name, unless lineNum is 2, then it is the card with an empty name.
		String ss[] = result.split("\n");

		if (ss.length == 2) {
			String name = ss[1].trim();
			String number = ss[0].trim();
			resultCallback.onResult(name, number);

		} else {
			if (ss.length > 2) {
			    String name = ss[ss.length - 1].trim();
			    String Card="";
			    for (int i = 0; i < ss.length -1; i++) {
			    	Card+=ss[i].trim()+" ";
			    }
			    resultCallback.onResult(name,Card);
			}else
			{
				String Card="";
				String name=result;
				if(lineNum==2)
				{
					Card=result;
					name="";
				}
				resultCallback.onResult(name,Card);
			}
			
		}
		// Reached in every branch, so the screen always closes after one result.
		this.finish();
	}

	void showKeepPreviewResult(String result, String time, int lineCount) {
		Log.e("showKeepPreviewResult result:", result);
		// Final copies so the anonymous Runnable can capture them.
		final String res = result;
		final int linecount=lineCount;
		// Posted to the UI thread so the callback may update views.
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				resultCallback.onKeepPreviewResult(res, time,linecount);

			}

		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {//初始化
		super.onCreate(savedInstanceState);
		recognizer = new CardRecognizer();
		Intent it = this.getIntent();
		// Both flags default to true when the extra is absent.
		keepPreview = it.getBooleanExtra(
				"EXTRA_KEY_BOOL_KEEP_PREVIEW", true);
		voiceEnabled = it.getBooleanExtra(
				"EXTRA_KEY_BOOL_OPEN_VOICE", true);
		final String appkey = it
				.getStringExtra("EXTRA_KEY_APP_KEY");
		/*************初始化识别引擎*************/
		new AsyncTask<Void, Void, Integer>() {

			@Override
			protected Integer doInBackground(Void... params) {
				// Runs off the main thread. The code it returns follows DebugLog.getInitMessage,
				// where 0 is success.
				return recognizer.initOnce(getApplication(), appkey);
			}

			@Override
			protected void onPostExecute(Integer result) {
				// Any non-zero code reports the error and closes the screen.
				if (result != 0) {
					// show error info
					resultCallback.onInitError(result);
					ISCardScanActivity.this.finish();
				}
			}

		}.execute();

	}

	@Override
	protected void onDestroy() {
		if (recognizer != null) {
			recognizer.reportInfo();
		}
		if (beepTone != null) {
			beepTone.release();
			beepTone = null;
		}
		super.onDestroy();
	}

}
