/*
 * Provides static helpers used across the app: opening the dialer, reading keys from an assets
 * properties file, formatting and masking phone numbers, names and amounts, root checks through a
 * su shell, small file and stream reads and writes, random codes, and map conversion. The methods
 * share no state and can be called in any order. Several catch their own exceptions and return
 * null, false, -1, an empty string or the input unchanged instead of throwing. haveRoot relies on
 * execRootCmdSilent, and checkAccessRootData writes and then reads back a file through writeFile
 * and readFile.
 */
package com.calnonor.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.WindowManager;

import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {

    /**
     * Chunk size in bytes used by copy, 4096.
     */
    public static final int BUFFER_SIZE = 1024 * 4;

    /**
     * 调用系统拨号功能
     *
     * @param context 当前的activity上下文
     * @param strPhoneNum    电话号码
     */
    public static void dialPhoneNumber(Context context, String strPhoneNum) {
        if (StringUtil.isBlank(strPhoneNum)) {
            return;
        }
        if (context == null) {
            return;
        }
        // Spaces and hyphens are dropped, e.g. "138-1234 5678" becomes "13812345678"; ACTION_DIAL
        // opens the dialer with the number filled in and does not place the call.
        String strNum = strPhoneNum.replace(" ", "").replace("-", "");
        if (StringUtil.isNotBlank(strNum)) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strNum)));
        }
    }

    public static String getPropertiesValueByKey(final String key) {

        Properties properties = null;
        InputStream is = null;
        try {
            AssetManager assetManager = VCApplication.getInstance().getAssets();
            properties = new Properties();
            is = assetManager.open("application.properties");
            properties.load(is);
            // A JVM system property with the same key takes precedence over the file; if neither
            // has the key the result is null.
            String value = System.getProperty(key, properties.getProperty(key));
            return value;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    Logger.getLogger(
                            CommonUtil.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        // Reached only after opening or reading the file failed; the system property or "" is
        // returned.
        return System.getProperty(key, "");
    }

    /**
     * 获取字符串中的数字
     */
    public static String getNumFromStr(String str) {
        if (StringUtil.isNotBlank(str)) {
            // Keeps only digits and dots, so "abc12.5x" gives "12.5" and "v1.2.3" gives "1.2.3".
            Pattern pattern = Pattern.compile("[^0-9.]");
            Matcher matcher = pattern.matcher(str);
            return matcher.replaceAll("").trim();
        } else {
            return "";
        }
    }

    /**
     * 判断字符串是否是手机号格式
     *
     * @param strPhoneNum
     * @return
     */
    public static boolean isMobileNum(String strPhoneNum) {
        if (StringUtil.isBlank(strPhoneNum))
            return false;
        // The whole string must be 11 characters beginning with 1, e.g. "13812345678" passes while
        // "12812345678" or a 10-digit string fails.
        String telRegex = "^(1[3,4,5,6,7,8,9])\\d{9}$";// 第1位为数字1，第二位为3～9，后面是9位数字。
        return strPhoneNum.matches(telRegex);
    }

    /**
     * 检查是否获得root权限.
     *
     * @return true, if successful
     */
    public static boolean haveRoot() {
        try {
            // Root is assumed only when the su shell runs the test command and exits with status
            // 0; any other status or an exception gives false.
            int i = execRootCmdSilent("echo test"); // 通过执行测试命令来检测
            if (i == 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 执行命令但不关注结果输出.
     *
     * @param command the command
     * @return the int
     */
    public static int execRootCmdSilent(String command) {
        Process process = null;
        try {
            // Starts a su shell, writes the command and then "exit" to its input, waits for it to
            // finish and returns its exit status. It returns -1 if starting, writing or waiting
            // throws, and the process is destroyed in every case.
            process = Runtime.getRuntime().exec("su");
            Object localObject = process.getOutputStream();
            DataOutputStream outputStream = new DataOutputStream(
                    (OutputStream) localObject);
            String str = String.valueOf(command);
            localObject = str + "\n";
            outputStream.writeBytes((String) localObject);
            outputStream.flush();
            outputStream.writeBytes("exit\n");
            outputStream.flush();
            process.waitFor();
            localObject = Integer.valueOf(process.exitValue());
            return (Integer) localObject;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return -1;
    }


    /**
     * 检查是否完全取得root权限.
     *
     * @return true, if successful
     */
    public static synchronized boolean checkAccessRootData() {
        try {
            // Only the read-back below decides the result; the outcome of the write is just
            // logged.
            if (writeFile("/data/su_test", "test_ok")) {
                LogManager.i("写入成功");
            } else {
                LogManager.i("写入失败");
            }
            // readFile returns null on failure, and equals with a null argument gives false.
            return "test_ok".equals(readFile("/data/su_test"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 写文件到手机.
     *
     * @param filePath    the file path
     * @param text        the text
     */
    public static Boolean writeFile(String filePath, String text) {

        FileOutputStream os = null;

        try {
            // Overwrites any existing file and encodes text with the platform default charset; any
            // exception while opening or writing, including a null text, gives false.
            os = new FileOutputStream(filePath);
            os.write(text.getBytes());
            os.close();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            FileUtils.closeIoStream(os);
        }

        return true;

    }

    /**
     * 读取手机文件.
     *
     * @param filePath the file path
     * @return the string
     */
    public static String readFile(String filePath) {

        File file = new File(filePath);

        FileInputStream is = null;

        try {
            is = new FileInputStream(file);
            byte[] buffer = new byte[1024];

            int count;
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            // Reads until the stream reports no more bytes and decodes them with the platform
            // default charset; null is returned if the file cannot be opened or read.
            while ((count = is.read(buffer)) > 0) {
                output.write(buffer, 0, count);

            }
            return output.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            FileUtils.closeIoStream(is);
        }

    }

    /**
     * 混淆密码，替换字符
     *
     * @param str 密码
     * @return
     */
    public static String confusePwd(String str) {
        if (StringUtil.isBlank(str)) {
            return "";
        }
        // Splits into single characters; removing "" drops a leading empty element if the split
        // produced one, so indexes line up with the password characters.
        String[] strPwdArray = str.split("");
        List<String> pwdList = new ArrayList<>();
        pwdList.addAll(Arrays.asList(strPwdArray));
        // Pool of 48 single characters, matching the nextInt(48) bound below so every index from 0
        // to 47 is valid.
        String[] dataStrArray = "ABCDEFGHJKMNPQRSTWXYZabcdefhijkmnprstwxyz2345678".split("");
        List<String> dataList = new ArrayList<>();
        dataList.addAll(Arrays.asList(dataStrArray));
        pwdList.remove("");
        dataList.remove("");

        StringBuffer newPwdStrBuf = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < str.length(); i++) {
            // Each password character is followed by one random pool character.
            newPwdStrBuf.append(pwdList.get(i) + dataList.get(rand.nextInt(48)));
        }
        // After "%" come as many random characters as the password is long, e.g. "ab" gives a
        // pattern like "aXbY%ZW", 3n+1 characters in all.
        newPwdStrBuf.append("%");
        for (int i = 0; i < str.length(); i++) {
            newPwdStrBuf.append(dataList.get(rand.nextInt(48)));
        }
        return newPwdStrBuf.toString();
    }


    /**
     * 给手机号增加空格
     */
    public static String insertPhoneNumSpace(String str) {
        try {
            if (StringUtil.isNotBlank(str) && str.length() == 11) {
                StringBuffer s = new StringBuffer(str);
                // Inserting shifts later characters right, so checking index 8 after the first
                // insert puts the second space after the original seventh digit: "13812345678"
                // becomes "138 1234 5678".
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8) {
                        s.insert(i, ' ');
                    }
                }
                str = s.toString();
            }
        } catch (Exception e) {
        }
        // Blank input or input of any other length comes back unchanged.
        return str;
    }

    // 读取assets目录下的文件，并且将文件中的内容以字节数组的方式返回
    public static byte[] getBitsByFilePath(Context context, String filePath) {
        byte[] buffer = null;
        AssetManager am = context.getAssets();
        InputStream is = null;
        try {
            is = am.open(filePath);
            // Reads the asset into memory in 256-byte chunks; null is returned if the asset cannot
            // be opened or read.
            byte[] b = new byte[256];
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            int len;
            while ((len = is.read(b)) > 0) {
                outSteam.write(b, 0, len);
            }
            buffer = outSteam.toByteArray();
        } catch (IOException e) {
            buffer = null;
            e.printStackTrace();
        } finally {
            FileUtils.closeIoStream(is);
        }
        return buffer;
    }

    /**
     * 依照inputStream中的byte copy到outputStream
     *
     * @param input
     * @param output
     * @return
     * @throws IOException
     */
    public static int copy(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int count = 0;
        int n = 0;
        // Copies until end of stream, flushes the output and returns the total bytes copied;
        // neither stream is closed here.
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
            count += n;

        }
        output.flush();
        return count;
    }

    /**
     * 把一个Bitmap图像转换为二进制数据
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 100, so any transparency is lost; when needRecycle is true,
        // the bitmap is recycled only after its bytes are captured and must not be used
        // afterwards.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = stream.toByteArray();
        FileUtils.closeIoStream(stream);
        return result;
    }

    /**
     * 用户名星号显示
     */
    public static String symbolUserName(String userName) {
        StringBuffer res = new StringBuffer(userName);
        if (res.length() > 0) {
            String symbolAbout = "*"; //定义"*"
            // Keeps the first character and masks the rest one by one, e.g. "Alice" becomes
            // "A****"; a one-character name is returned as it is.
            for (int i = 1; i < res.length(); i++) {
                res = res.replace(i, i + 1, symbolAbout);
            }
        }
        return res.toString();
    }

    /**
     * 手机号隐藏显示
     */
    public static String symbolUserMobile(String mobileNo) {
        String result = mobileNo;
        if (StringUtil.isNotBlank(mobileNo) && mobileNo.length() == 11) {
            // Keeps the first three and last four digits, e.g. "13812345678" becomes
            // "138****5678"; other lengths pass through unchanged.
            result = mobileNo.substring(0, 3) + "****" + mobileNo.substring(7);
        }
        return result;
    }

    //------------------------------------------------------------------------------------------------------
    /**
     * 产生随机数
     */
    public static String getRandom(int count) {
        String strRandom = "";
        double d = 0.0;
        while (true) {
            // Draws from [0, count*10) and retries until the value is at least count, so count
            // 1000 yields an integer from 1000 to 9999.
            d = Math.random() * count * 10;
            if (d >= count && d < count * 10) {
                strRandom = (int) d + "";
                break;
            }
        }
        return strRandom;
    }

    //返回：4位随机数
    public static String getFourRandomCode() {
        String result = "";
        for (int i = 0; i < 4; i++) {
            // Each digit is drawn separately from 0 to 9, so leading zeros are possible, e.g.
            // "0427".
            result += (int) (Math.random() * 10);
        }
        return result;
    }

    // 获取手机屏幕宽高
    public static int[] getScreenDisplay(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Index 0 holds the width and index 1 the height of the default display, in pixels.
        int[] screenWH = {windowManager.getDefaultDisplay().getWidth(),
                windowManager.getDefaultDisplay().getHeight()};
        return screenWH;
    }

    /**
     * 去掉金额无效的0
     */
    public static String cutInvalidZero(String price) {
        try {
            if (StringUtil.isNotBlank(price)) {
                BigDecimal b = DataUtil.transStrToBigDecimal(price);
                if (b != null) {
                    // Removes trailing zeros without scientific notation, e.g. "12.50" becomes
                    // "12.5" and "100.00" becomes "100"; null is returned for blank input or when
                    // parsing yields no value or throws.
                    return b.stripTrailingZeros().toPlainString();
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    // map的值转为字符串，空值记为"1"
    public static Map<String, String> getUmMap(Map<String, Object> fdMap) {
        Map<String, String> umMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : fdMap.entrySet()) {
            // A null value becomes "1" and every other value its toString, e.g. {a=5, b=null}
            // gives {a="5", b="1"}.
            umMap.put(entry.getKey(), entry.getValue() != null ? entry.getValue().toString() : "1");
        }
        return umMap;
    }

    /**
     * map转JSONObject
     *
     * @param fdMap
     * @return
     */
    public static JSONObject transMapToJsonObj(final Map<String, Object> fdMap) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : fdMap.entrySet()) {
                try {
                    // Values follow the same rule as getUmMap; an entry whose put fails is skipped
                    // and the rest are still added, while a failure to iterate the map, such as a
                    // null map, gives null.
                    jsonObject.put(entry.getKey(), entry.getValue() != null ? entry.getValue().toString() : "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 动态视频下载的子目录名：vlog + 动态id
     */
    public static String getDetailsVodecaseName(Context context, Entity_Vlog vlog) {
        // Builds names like "vlog" plus the question id, e.g. id 42 gives "vlog42"; a null vlog
        // gives "".
        return vlog == null ? "" : "vlog" + vlog.getQuestionId();
    }
}
