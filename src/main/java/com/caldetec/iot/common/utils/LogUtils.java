/*
 * Wraps android.util.Log in level methods gated by the IS_DEBUG flag. The one-argument overloads
 * fall back to the fixed TAG. Only e(String) also appends a timestamped line to a per-day text
 * file under MYLOG_PATH_SDCARD_DIR, and delFile removes that same day's file. Both file methods
 * are static synchronized, so they hold the class lock and take turns on the shared date
 * formatters. loge splits long messages into chunks, and i(tag, Throwable) turns stack traces into
 * text before logging.
 */
package com.caldetec.iot.common.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LogUtils {
	private LogUtils(){
	}
	
	private static final String TAG = "you";
	private static Boolean MYLOG_SWITCH = true; //日志文件总开关
	private static Boolean MYLOG_WRITE_TO_FILE = MYLOG_SWITCH; //日志写入文件开关
	private static char MYLOG_TYPE = 'v';//输入日志类型  w代表只输出告警信息等，v代表输出所有信息
	private static String MYLOG_PATH_SDCARD_DIR = "/sdcard/carstore/log";//日志存放路径
	/**
	 * With 0 days, getDateBefore subtracts nothing and returns the current moment.
	 */
	private static int SDCARD_LOG_FILE_SAVE_DAYS = 0;//sd卡中日志文件的最多保存天数
	private static String MYLOGFILEName = "Log.txt";//本类输出的日志文件名称
	private static SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//日期格式
	/**
	 * Its output goes in front of MYLOGFILEName, so each calendar day gets its own file, named by
	 * the date followed by Log.txt.
	 */
	private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd");//日志文件格式

	/**
	 * Gates the logcat output of the e/i/d/v/w methods; loge ignores it, and the file write in
	 * e(String) runs whatever its value.
	 */
	private static boolean IS_DEBUG = true;

	/**
	 * 系统错误日志，可以是运行期异常
	 * @param tag tag标签
	 * @param msg msg
	 */
	public static void e(String tag, String msg){
		if (IS_DEBUG){
			Log.e(tag, msg);
		}
	}

	/**
	 * 应用重要信息日志
	 * @param tag tag标签
	 * @param msg msg
	 */
	public static void i(String tag, String msg){
		if (IS_DEBUG){
			Log.i(tag, msg);
		}
	}

	/**
	 * 用户调度日志，前后台同步等信息
	 * @param tag tag标签
	 * @param msg msg
	 */
	public static void d(String tag, String msg){
		if (IS_DEBUG){
			Log.d(tag, msg);
		}
	}

	/**
	 * 普通提示类日志
	 * @param tag tag标签
	 * @param msg msg
	 */
	public static void v(String tag, String msg){
		if (IS_DEBUG){
			Log.v(tag, msg);
		}
	}

	/**
	 * 已被处理了的异常类日志
	 * @param tag tag标签
	 * @param msg msg
	 */
	public static void w(String tag, String msg){
		if (IS_DEBUG){
			Log.w(tag, msg);
		}
	}

	/**
	 * 根据tag, msg和等级，输出日志 
	 * @param msg msg
	 */
	public static void e(String msg) {
		if (IS_DEBUG){
			Log.e(TAG, msg);
		}
		// Runs outside the IS_DEBUG check, so the file line is written even when logcat output is
		// off; the level label is the literal "error".
		writeLogtoFile("error",TAG, msg);
	}

	/**
	 * 根据tag, msg和等级，输出日志 
	 * @param msg msg
	 */
	public static void i(String msg) {
		i(TAG, msg);
	}

	/**
	 * 根据tag, msg和等级，输出日志 
	 * @param msg msg
	 */
	public static void d(String msg) {
		d(TAG, msg);
	}

	/**
	 * 根据tag, msg和等级，输出日志 
	 * @param msg msg
	 */
	public static void v(String msg) {
		v(TAG, msg);
	}

	/**
	 * 根据tag, msg和等级，输出日志 
	 * @param msg msg
	 */
	public static void w(String msg) {
		w(TAG, msg);
	}

	/**
	 * 打印Throwable堆栈信息
	 * @param tag tag标签
	 * @param throwable Throwable
	 */
	public static void i(String tag, Throwable throwable){
		if (IS_DEBUG) {
			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter);
			// throwable must not be null here. printStackTrace already prints the chain of causes,
			// and the loop below appends each cause's own trace again, so cause frames appear more
			// than once in the logged text.
			throwable.printStackTrace(printWriter);
			Throwable cause = throwable.getCause();
			while (cause != null) {
				cause.printStackTrace(printWriter);
				cause = cause.getCause();
			}
			i(tag, stringWriter.toString());
		}
	}

	/**
	 * 打印Throwable堆栈信息
	 * @param throwable Throwable
	 */
	public static void i(Throwable throwable){
		i(TAG, throwable);
	}

	private static synchronized void writeLogtoFile(String mylogtype, String tag, String text) {// 新建或打开日志文件
		Date nowtime = new Date();
		String needWriteFiel = logfile.format(nowtime);
		// Each line is the timestamp, the type, the tag and the text joined by four spaces, for
		// example a timestamp, then error, then you, then the message.
		String needWriteMessage = myLogSdf.format(nowtime) + "    " + mylogtype
				+ "    " + tag + "    " + text;
		File file = Environment.getExternalStorageDirectory();
		File dirsFile = new File(MYLOG_PATH_SDCARD_DIR);
		// The mkdirs result is not checked; if the directory cannot be made, the FileWriter below
		// throws an IOException that the catch prints.
		if (!dirsFile.exists()) {
			dirsFile.mkdirs();
		}
		File file2 = new File(dirsFile.toString(), needWriteFiel
				+ MYLOGFILEName);
		// A failed createNewFile is swallowed; the FileWriter in append mode still creates the
		// file when it can.
		if (!file2.exists()) {
			try {
				file2.createNewFile();
			} catch (Exception e) {
			}
		}
		BufferedWriter bufWriter = null;
		try {
			// true opens the file in append mode, so earlier lines of the same day are kept.
			FileWriter filerWriter = new FileWriter(file2, true);
			bufWriter = new BufferedWriter(filerWriter);
			bufWriter.write(needWriteMessage);
			bufWriter.newLine();
			bufWriter.close();
			filerWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing an already closed BufferedWriter does nothing; this path matters when write
			// throws before the close in the try.
			if (bufWriter != null) {
				try {
					bufWriter.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 删除当天的日志文件
	 */
	public static synchronized void delFile() {// 删除日志文件
		File file = new File(MYLOG_PATH_SDCARD_DIR);
		Date nowtime = new Date();
		String needWriteFiel = logfile.format(nowtime);
		String needDelFiel = logfile.format(getDateBefore());
		File file2 = Environment.getExternalStorageDirectory();
		// The name is built the same way writeLogtoFile builds it, so only today's file is deleted
		// and files from earlier days stay.
		file2 = new File(file.toString(), needWriteFiel + MYLOGFILEName);
		if (file2.exists()) {
			file2.delete();
		}
	}

	private static Date getDateBefore() {
		Date nowtime = new Date();
		Calendar now = Calendar.getInstance();
		now.setTime(nowtime);
		// The lenient Calendar rolls a day below 1 back into the previous month.
		now.set(Calendar.DATE, now.get(Calendar.DATE) - SDCARD_LOG_FILE_SAVE_DAYS);
		return now.getTime();
	}
	/**
	 * log信息太多，截取显示,对过长的message进行分段输出
	 */
	public static void loge(String tag, String msg) {
		// A null or empty tag or message logs nothing.
		if ((tag == null || tag.length() == 0)
				|| (msg == null || msg.length() == 0)) {
			return ;
		}
		// Messages up to 3072 characters go out in one call. Longer ones are cut into
		// 3072-character pieces; for example, 7000 characters log as 3072, then 3072, then the
		// remaining 856.
		if(msg.length() <= 3072){
			Log.e(tag, msg);
			return;
		}
		while (msg.length() > 3072) {
			final String logMsg = msg.substring(0, 3072);
			msg = msg.substring(3072);
			Log.e(tag, logMsg);
		}
		Log.e(tag, msg);
	}
	
}
