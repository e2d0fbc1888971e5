/*
 * Copies a folder tree from the app's assets into a directory on the device, recursing into each
 * asset subfolder and writing each asset file. releaseAssets lists an asset path and treats a
 * non-empty listing as a folder and an empty one as a file, mirroring the same relative names
 * under the release directory. makeFolderDirectory first creates the target folder or an empty
 * target file, and writeFile fills a target only while it is still zero bytes long, so files that
 * already have content are left as they are. Errors are caught and printed; a failure inside the
 * loop ends the copy at that folder level without being reported to the caller.
 */
package com.calnonor.app.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsCopy {

    private static final String TAG = "AssetsCopy";

    /**
     * 释放assets目录下的资源到app展示的目录中
     *
     * @param context     上下文
     * @param assetsDir   assets目录下需要释放的文件夹目录，没有为空
     * @param releaseDir  释放到手机手机中的目录
     */
    public static void releaseAssets(Context context, String assetsDir, String releaseDir) {
        Log.d(TAG, "releaseAssets function : assetsDir = " + assetsDir + " , releaseDir = " + releaseDir);

        //检验创建目标文件夹
        if (makeFolderDirectory(releaseDir + File.separator) != null) {
            Log.i(TAG, "文件夹创建成功");
        } else {
            Log.e(TAG, "警告：文件夹创建失败");
            return;
        }

        if (TextUtils.isEmpty(releaseDir)) {
            return;
        }

        //去除目标文件夹名称末尾的分隔符
        if (releaseDir.endsWith(File.separator)) {
            releaseDir = releaseDir.substring(0, releaseDir.length() - 1);
        }

        //去除assets文件夹名称末尾的分隔符
        if (TextUtils.isEmpty(assetsDir) || assetsDir.equals("/")) {
            assetsDir = "";
        } else {
            if (assetsDir.endsWith(File.separator)) {
                assetsDir = assetsDir.substring(0, assetsDir.length() - 1);
            }
        }

        //打开asset文件夹的资源管理器
        AssetManager assetManager = context.getAssets();

        try {
            String fileNames[] = assetManager.list(assetsDir);//获取assets目录下所有的文件及目录名
            if (fileNames != null) {
                if (fileNames.length > 0) {//如果是目录，递归调用本函数
                    for (String fileName : fileNames) {
                        //assetFileName 为 assets目标下所有的文件列表
                        String assetFileName = fileName;
                        if (!TextUtils.isEmpty(assetsDir)) {
                            assetFileName = assetsDir + File.separator + fileName;//文件名的获取
                        }
                        //根据路径判断是文件夹还是文件
                        Log.i(TAG, "assetFileName =" + assetFileName);
                        // Listing the child decides its kind: a folder returns its entries and a
                        // file returns none.
                        String[] dirs = assetManager.list(assetFileName);
                        if (!TextUtils.isEmpty(fileName) && dirs.length > 0) //如果是目录
                        {
                            //生成新的目标路径，创建文件夹
                            checkFolderExists(releaseDir + File.separator + fileName);
                            // Recurses with the child's full asset path and the matching target
                            // subfolder, e.g. asset "fonts/x.ttf" ends up at
                            // releaseDir/fonts/x.ttf.
                            releaseAssets(context, assetFileName, releaseDir + File.separator + fileName);//则递归处理下一层
                        } else {//如果是文件,则写文件
                            InputStream input = assetManager.open(assetFileName);
                            writeFile(releaseDir + File.separator + fileName, input);
                        }
                    }
                } else {//如果是文件，则写文件
                    // Reached when assetsDir itself is a file; its whole path is appended to
                    // releaseDir, e.g. "a/b.txt" goes to releaseDir/a/b.txt.
                    InputStream input = assetManager.open(assetsDir);
                    writeFile(releaseDir + File.separator + assetsDir, input);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 写文件
     *
     * @param fileName 生成的新文件名，含路径和后缀
     * @param input    读取的文件流
     * @return boolean 是否写文件成功
     * @throws IOException an IOException
     */
    private static boolean writeFile(String fileName, InputStream input) throws IOException {
        OutputStream output = null;
        try {
            Log.i(TAG, "write file fileName = " + fileName);

            // Creates the parent folders and an empty file when the target is missing, which is
            // why the exists check below passes for new targets.
            File file = makeFolderDirectory(fileName); //检验父目录
            if (file != null && file.exists()) {

                // A non-empty target counts as already copied and is not overwritten; only
                // zero-length files, whether new or left from an earlier run, are filled.
                if (file.length() > 0) {
                    Log.v(TAG, "file is exists , No need to copy : " + fileName);
                    return false;
                }

                output = new FileOutputStream(fileName);
                byte[] buffer = new byte[8192];

                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                input.close();
                output.flush();
                output.close();
                Log.v(TAG, "copyed file: " + fileName);
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The input stream is closed here on every path, including the early return, so
            // callers must not rely on it afterwards; an IOException from reading or writing still
            // propagates to the caller.
            input.close();
            if (output != null) {
                output.close();
            }
        }
        return false;
    }

    /**
     * 目录不存在，目录建立
     * @param folderPath 目录路径
     */
    private static void checkFolderExists(String folderPath) {
        File folder = new File(folderPath);

        // Creates the folder and any missing parents only when the path is not already a
        // directory.
        if ((folder.exists() && !folder.isDirectory()) || !folder.exists()) {// 路径不存在，目录建立
            folder.mkdirs();
        }
    }

    // 路径不存在时：以"/"结尾则创建目录，否则创建上级目录及空文件
    // 返回该路径对应的File，出错返回null
    private static File makeFolderDirectory(String folderPath) {
        try {
            Log.i(TAG, "makeFolderDirectory = " + folderPath);
            File file = new File(folderPath);
            if (!file.exists()) {
                if (folderPath.endsWith("/")) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs(); //创建文件所在目录
                    file.createNewFile();
                }
            }
            return file;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
