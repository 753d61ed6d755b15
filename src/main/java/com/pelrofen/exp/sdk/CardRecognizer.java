/*
 * Passes a camera frame and a crop rectangle to an ExpScanner routine, then decodes the 200-byte
 * buffer it fills. Each recognize method turns the {left,top,right,bottom} border into left, top,
 * width and height. It then reads the text from bytes 0–59 and a line marker from byte 199, and
 * stores the line count for getLineCount. init initializes the static shared instance, not the
 * object it is called on.
 */
package com.pelrofen.exp.sdk;

import android.app.Application;
import android.util.Log;

import com.pelrofen.exp.sdk.key.ExpAuthBase;
import com.pelrofen.nativelib.ExpScanner;

/**
 * 识别类，调用Native识别方法
 */
public class CardRecognizer extends ExpAuthBase {
	/**
	 * The object that init initializes, whichever CardRecognizer init is called on.
	 */
	static CardRecognizer instance = new CardRecognizer();
	/**
	 * Line count from the latest successful recognition; a failed call leaves it unchanged, so
	 * read it only after a non-null result.
	 */
	protected int lineCount = 0;

	
	/**
	 * 通过此方法进行初始化 同步方法，建议在线程中调用
	 * 
	 * @param app  Application对象的引用
	 * @param appkey 外部应用申请的APPKEY
	 */
	public int  init(Application app, String appkey) {
   return instance.initOnce( app,  appkey) ;
	}
	
	

	/**
	 * 识别取景框内的文本
	 * 
	 * @param data
	 *            相机预览数据
	 * @param width
	 *            数据宽度
	 * @param height
	 *            数据高度
	 * @param border
	 *            格式：{left,top,right,bottom} 分别为取景框左上、右下坐标
	 * @return 识别结果，失败返回null
	 */
	public String recognizeText(byte[] data, int width, int height, int[] border) {
		// Bytes 0–59 receive the text and byte 199 the line marker.
		byte[] res_arr = new byte[200];
		int left;
		int top;
		int w;
		int h;
		String mNum0 = null;
		byte lineNum = 0;
		boolean r = false;
		// A null border or one of the wrong length skips the native call and returns null.
		if (border != null && border.length == 4) {
			left = border[0];
			top = border[1];
			// Converts corners to a size: {100,200,500,400} gives left 100, top 200, width 400,
			// height 200.
			w = border[2] - border[0];
			h = border[3] - border[1];
			r = ExpScanner.a(data, width, height, left, top, w, h, res_arr, 0);
			Log.e("r",r+"");
			if (r) {
				lineNum = res_arr[199];
				if (res_arr != null) {
					byte[] name = new byte[60];
					System.arraycopy(res_arr, 0, name, 0, 60);
					// trim removes the zero padding, since it strips chars up to U+0020: "AB" plus
					// 58 zero bytes becomes "AB", and an all-zero slice becomes "", which returns
					// null.
					mNum0 = new String(name).trim();
					if (mNum0 == null || mNum0.equals("")) {
						Log.e("ccc", "cc");
						return null;
					}
					// A zero marker counts as 2 lines; other byte values are kept as they are.
					lineNum = lineNum == (byte) (0) ? (byte) 2 : lineNum;
					this.lineCount = lineNum;
					Log.e("mNum0", "" + mNum0);
					return mNum0;
				}
			}

		} else {
			Log.e("border", "border 参数不对，参考文档");
		}
		return null;

	}

	
	/**
	 * 识别取景框内的文本，结果末位为行数标记，去掉后返回
	 * 
	 * @param data
	 *            相机预览数据
	 * @param width
	 *            数据宽度
	 * @param height
	 *            数据高度
	 * @param border
	 *            格式：{left,top,right,bottom} 分别为取景框左上、右下坐标
	 * @return 识别结果，失败返回null
	 */
	public String recognizeWithSuffix(byte[] data, int width, int height, int[] border) {
		byte[] res_arr = new byte[200];
		int left;
		int top;
		int w;
		int h;
		String mNum0 = null;
		byte lineNum = 0;
		boolean r = false;
		if (border != null && border.length == 4) {
			left = border[0];
			top = border[1];
			w = border[2] - border[0];
			h = border[3] - border[1];
			r = ExpScanner.c(data, width, height, left, top, w, h, res_arr, 0);
			Log.e("r",r+"");
			if (r) {
				lineNum = res_arr[199];
				if (res_arr != null) {
					byte[] name = new byte[60];
					System.arraycopy(res_arr, 0, name, 0, 60);
					mNum0 = new String(name).trim();
					if (mNum0 == null || mNum0.equals("")) {
						Log.e("ccc", "cc");
						return null;
					}
					// The last character is a line marker, not text: "ABC1" returns "ABC" with
					// lineCount 1. Any other suffix keeps the byte-199 value, and a one-character
					// result returns "".
					String suffix=mNum0.substring(mNum0.length()-1);
					mNum0=mNum0.substring(0,mNum0.length()-1);
					
					
					if (suffix.equals("2")) {
						lineNum= 2;
					}else if (suffix.equals("1")) {
						lineNum= 1;
					}else if (suffix.equals("0")) {
						lineNum= 0;
					}
					this.lineCount = lineNum;
					Log.e("mNum0", "" + mNum0);
					return mNum0;
				}
			}

		} else {
			Log.e("border", "border 参数不对，参考文档");
		}
		return null;

	}

	
	public int getLineCount() {
		return lineCount;
	}

	/**
	 * 号码识别
	 * @param data
	 * @param width
	 * @param height
	 * @param border
	 * @return
	 */
	public String recognizeNumber(byte[] data, int width, int height, int[] border) {
		byte[] res_arr = new byte[200];
		int left;
		int top;
		int w;
		int h;
		String mNum0 = null;
		byte lineNum = 0;
		boolean r = false;
		if (border != null && border.length == 4) {
			left = border[0];
			top = border[1];
			w = border[2] - border[0];
			h = border[3] - border[1];
			r = ExpScanner.b(data, width, height, left, top, w, h, res_arr, 0);
			Log.e("r",r+"");
			if (r) {
				lineNum = res_arr[199];
				if (res_arr != null) {
					byte[] name = new byte[60];
					System.arraycopy(res_arr, 0, name, 0, 60);
					mNum0 = new String(name).trim();
					if (mNum0 == null || mNum0.equals("")) {
						Log.e("ccc", "cc");
						return null;
					}
					lineNum = lineNum == (byte) (0) ? (byte) 2 : lineNum;
					this.lineCount = lineNum;
					Log.e("mNum0", "" + mNum0);
					return mNum0;
				}
			}

		} else {
			Log.e("border", "border 参数不对，参考文档");
		}
		return null;

	}

	

}
