/*
 * Deletes directory trees, appends lines to text files, creates directories and files on external
 * storage, and saves bitmaps as JPEG files with random names. deleteAllInFolder and deleteFolder
 * call each other to empty and then remove nested directories, and both report only a boolean.
 * writeTxtToFile and makeDirByAI are synchronized on the class, so within one process calls to
 * those two never overlap. Failures are mostly logged or printed and turned into false or null
 * instead of being thrown.
 */
package com.calnonor.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.calnonor.app.system.FileParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class FileOperationUtils implements FileParamWarehouse {

	/**
	 * saveBitmap appends this to the app's internal files directory when external storage is not
	 * mounted.
	 */
	private static final String IN_PATH = "/android/pic/";
	private static final String SD_PATH = "/sdcard/android/pic/";

	/**
	 *  删除指定文件夹下所有文件
	 *
	 * @param path 文件夹完整绝对路经
	 */
	public static boolean deleteAllInFolder(String path) {

		File file = new File(path);
		if (!file.isDirectory()) {
			return false;
		}

		String[] tempList = file.list();
		File temp = null;

		if  (tempList != null && tempList.length > 0) {
			for (int i = 0; i < tempList.length; i++) {
				// The separator is added only when path does not already end with one, so "/a/b/"
				// and "/a/b" resolve the same children.
				if (path.endsWith(File.separator)) {
					temp = new File(path + tempList[i]);
				} else {
					temp = new File(path + File.separator + tempList[i]);
				}
				if (temp.isFile()) {
					// The first file or subfolder that fails to delete stops the walk and returns
					// false, leaving later entries in place.
					if (!temp.delete()){
						return false;
					}
				}
				if (temp.isDirectory()) {
					if (!deleteAllInFolder(path + File.separator + tempList[i])){
						return false;
					}
					// A subfolder is emptied by the recursive call and then removed here.
					if (!deleteFolder(path + File.separator + tempList[i])){
						return false;
					}
				}
			}
		}
		return true;
	}


	/**
	 * 删除指定文件夹
	 *
	 * @param path 文件夹完整绝对路径
	 * @return
	 */
	public static boolean deleteFolder(String path) {
		// Empties the folder first and ignores that result; the final delete then returns false if
		// anything was left inside, and exceptions also give false.
		try {
			// 删除完里面所有内容
			deleteAllInFolder(path);
			String filePath = path;
			java.io.File myFilePath = new java.io.File(filePath);
			return myFilePath.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * 向文件末尾追加写入一行文本
	 *
	 * @param content
	 * @param fileFullPath
	 * @param subsidiary
	 */
	public static synchronized void writeTxtToFile(String content, String fileFullPath, String subsidiary) {
		// 每次写入时，都换行写
		String strContent = content + "\r\n";
		try {
			File file = new File(fileFullPath + subsidiary);
			if (!file.exists()) {
				LogManager.d("Create the file:" + fileFullPath + subsidiary);
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			// "rwd" mode writes file content synchronously to the device, and seeking to the
			// current length makes each call append; two calls leave two CRLF-terminated lines.
			RandomAccessFile raf = new RandomAccessFile(file, "rwd");
			try {
				raf.seek(file.length());
				raf.write(strContent.getBytes());
			} finally {
				raf.close();
			}
		} catch (Exception e) {
			LogManager.d("Error on write File:" + e);
		}
	}

	/**
	 * 根据路径创建文件夹
	 *
	 * @param filePath
	 * @return
	 */
	public static synchronized File makeDirByAI(String filePath) {

		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			LogManager.e("警告：当前手机未配置SdCard，无法进行文件创建工作!!!");

			return null;
		}

		File folder = new File(filePath);

		if (!folder.exists()) {

			// Example: "/a/b" splits into "", "a", "b", so the loop starts from "" and builds "/a"
			// then "/a/b", creating each missing level.
			String[] filePathList = filePath.split(File.separator);

			LogManager.d("filePath length is " + filePathList.length);

			String filePathStr = filePathList[ 0 ];

			for (int i = 1; i < filePathList.length; i++) {

				String filP = File.separator + filePathList[ i ];

				File file = new File(filePathStr + filP);

				LogManager.d("file path is "+file.getAbsolutePath());

				if (!file.exists()) {

					boolean ifMake = file.mkdirs();

					if(ifMake){

						filePathStr += File.separator + filePathList[ i ];
					}

				} else {
					filePathStr += File.separator + filePathList[ i ];
				}
			}

			File f = new File(filePathStr);

			// Returns the rebuilt folder only if it exists after the loop, otherwise null.
			if(f.exists()){
				LogManager.i("文件创建成功:"+f.getAbsolutePath());
				return f;
			}else{
				return null;
			}

		} else {
			return folder;
		}
	}


	public static boolean fileIsExists(String strFile)
	{
		try
		{
			// Any exception from File, such as a null path, counts as not existing.
			File f=new File(strFile);
			if(!f.exists())
			{
				return false;
			}
		}
		catch (Exception e)
		{
			return false;
		}

		return true;
	}



	/**
	 *
	 * 文件创建
	 * @param fileName
	 * @return
	 * @throws IOException
	 */
	public static File createFileIfNeed(String fileName) throws IOException {
		// Uses the public Pictures directory plus "/android". The folder and an empty file are
		// created when missing, and an existing file is returned untouched.
		String filePathName = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES).getAbsolutePath()
				+ "/android";

		File folder = new File(filePathName);
		if (!folder.exists())
			folder.mkdirs();

		File file = new File(filePathName, fileName);
		if (!file.exists())
			file.createNewFile();

		return file;
	}


	public static String getLocalVideoPath(){

		return FileOperationUtils.makeDirByAI(VCApplication.VIDEO_LOCAL_PATH).getAbsolutePath();
	}



	public static String readpic(){
		// Only builds the path; nothing checks that the file exists.
		String filePathStr = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES).getAbsolutePath()
				+ "/android/filepath.png";
		return filePathStr;
	}

	/**
	 * @return UUID 唯一标识码
	 * 该方法 保证即时调用很快 也不会重复。
	 */
	public static String generateFileName() {

		return UUID.randomUUID().toString();
	}

	/**
	 *
	 * 保存 bitmap
	 *
	 * @param context
	 * @param mBitmap
	 * @return
	 */
	public static String saveBitmap(Context context, Bitmap mBitmap) {
		String savePath;

		String fileNameMid = "";

		File filePic;

		// Mounted external storage uses SD_PATH; otherwise the app's internal files directory plus
		// IN_PATH is used.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			savePath = SD_PATH;
		} else {
			savePath = context.getApplicationContext().getFilesDir()
					.getAbsolutePath()
					+ IN_PATH;
		}

		try {

			// A random UUID name keeps repeated saves from overwriting each other.
			fileNameMid = generateFileName();

			filePic = new File(savePath + fileNameMid + ".jpg");
			if (!filePic.exists()) {
				filePic.getParentFile().mkdirs();
				filePic.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(filePic);
			try {
				// Writes JPEG at quality 100. The stream is closed in finally even when compress
				// or flush throws, and an IOException makes the method return null.
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return filePic.getAbsolutePath();
	}
}
