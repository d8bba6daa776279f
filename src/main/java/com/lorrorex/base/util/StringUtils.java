/*
 * Stateless static helpers for text handling: color strings, input checks, name truncation, count
 * and money formatting, URL and JSON text tweaks, and phone masking. They share no state and can
 * be called in any order. A few build on each other: isNikenameCorrect rejects blank input through
 * isAllEmpty, isAllIllegal strips whitespace through replaceBlank, and showTeacherName measures
 * against the screen width from DisplayUtils. The count formatters share one rule that rounds the
 * tenths of 万 upward.
 */
package com.lorrorex.base.util;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 *
 */
public class StringUtils {

    /**
     * 补全颜色,rgb颜色又在7或8 位
     *
     * @param color
     * @return
     */
    public static String completeColor(String color) {
        // Adds "#" only when it is missing, so "ff0000" becomes "#ff0000". Null or empty input is
        // returned as is.
        if (!TextUtils.isEmpty(color) && !color.startsWith("#"))
            color = "#" + color;
        return color;
    }

    /**
     * 补全6位rgb颜色+2位透明度
     *
     * @param color
     * @return
     */
    public static String completeTransparencyColor(String transparency,
                                                   String color) {
        // The alpha digits are placed right after "#" whether or not the input had one, so ("80",
        // "#ff0000") and ("80", "ff0000") both give "#80ff0000". An empty color is returned
        // unchanged.
        if (!TextUtils.isEmpty(color)) {
            if (!color.startsWith("#")) {
                color = "#" + transparency + color;
            } else {
                color = "#" + transparency + color.substring(1);
            }
        }
        return color;
    }

    /**
     * 判断单个字符是否为数字或者字母
     * <p/>
     * str引号内代码块在android中全角，半角不识别，这里需要切记！
     *
     * @param str
     * @return
     */
    public static boolean isLetterOrNumber(String str) {
        // Only a single ASCII letter or digit passes; any other length returns false.
        if (!TextUtils.isEmpty(str) && str.length() == 1) {
            return Pattern.compile("^[A-Za-z0-9]$").matcher(str).matches();
        } else {
            return false;
        }
    }

    /**
     * 判断字符串是否由同一个字母或数字组成
     *
     * @param str
     * @return
     */
    public static boolean isSameLetterOrNumber(String str) {
        if (!TextUtils.isEmpty(str)) {
            // The backreference \1 makes every character repeat the first one, so "aaaa" and "7"
            // match while "aab" does not.
            return Pattern.compile("^([0-9a-zA-Z])\\1*$").matcher(str).matches();
        } else {
            return false;
        }
    }

    /**
     * 判断是否为两位以上的数字
     *
     * @param number
     * @return
     */
    public static boolean isBothDigits(int number) {
        return number >= 10;
    }

    /**
     * 验证电话号码
     *
     * @param TelePhone <br>
     * <b>合理的电话号码</b>: 区号-号码
     * @return
     */
    public static final boolean isTelePhone(String TelePhone) {
        String t = TelePhone;

        // A leading 0 plus 2 to 3 more digits, a hyphen, then 7 to 8 digits. matches() needs the
        // whole string, so "010-12345678" passes and "010-1234567890" fails.
        String match = "0\\d{2,3}-\\d{7,8}";

        return Pattern.compile(match).matcher(t).matches();
    }

    /**
     * 反馈页面对联系人（含邮箱、手机）的正则匹配 <br>
     */
    public static final boolean isFeedbackContactCorrect(String contact) {
        // A null or empty contact counts as correct.
        if ( contact == null || contact.length()==0 ) {
            return true;
        }

        String match = "([0-9]{5,11})" + "|(\\w+@(\\w+.)+[a-z]{2,3})";
        return Pattern.compile(match).matcher(contact).matches();
    }

    /**
     * 去掉所有空格
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // "\\s*" alone removes every whitespace run, so "a b\tc\n" becomes "abc". Null yields
            // "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 校验密码
     *
     * @param password
     * @return
     */
    public static final boolean isPasswordCorrect(String password) {
        return true;
    }

    /**
     * 正则验证昵称是否合法, 2~8位，小括号表示分组，大括号表示重复
     */
    public static final boolean isNikenameCorrect(String nickname) {
        return isNikenameCorrect(nickname, 8);
    }

    /**
     * 验证昵称，字母，数字，汉字，空格都合理
     *
     * @param nickname
     * @param length   可变长度
     * @return
     */
    public static final boolean isNikenameCorrect(String nickname, int length) {
        // Empty, too long or space-only names are rejected before the pattern runs.
        if (TextUtils.isEmpty(nickname) || nickname.length() > length || isAllEmpty(nickname))
            return false;

        // The group must repeat at least twice with one or more allowed characters each time, so
        // at least 2 characters are required. The upper bound comes from the length check above,
        // so "ab" passes while "a" and "a!" fail.
        String match = "([a-zA-Z0-9\u4e00-\u9fa5\\s]+){2," + length + "}"; // 字母，数字，汉字，空格

        return Pattern.compile(match).matcher(nickname).matches();
    }

    /**
     * 判断去掉空白字符后是否为空
     *
     * @param nickname
     * @return
     */
    public static final boolean isAllIllegal(String nickname) {
        return TextUtils.isEmpty(StringUtils.replaceBlank(nickname));
    }

    public static final boolean isAllEmpty(String nickname) {
        // Only the ASCII space counts as empty, so a tab or a full-width space is content. An
        // empty string returns true.
        for (int i = 0; i < nickname.length(); i++) {
            String element = String.valueOf(nickname.charAt(i));
            if (!TextUtils.isEmpty(element) && !element.equals(" ")) {
                return false;
            }
        }
        return true;
    }

    @Deprecated
    public final static boolean isMobileNum(String number) {
        return true;
    }

    /**
     * 去掉jid中"/"之后的资源标识
     *
     * @param jid
     * @return
     */
    public static String getJid(String jid) {
        // Keeps the text before the first "/", so "user@host/res" becomes "user@host". Input
        // without "/" is returned as is.
        int index = jid.indexOf("/");
        if (index != -1)
            jid = jid.substring(0, index);
        return jid;
    }

    /**
     * 将16进制字符串转换为2进制数组
     *
     * @param lorrorexId
     * @return
     */
    public static String[][] lorrorexId2BinaryArray(String lorrorexId) {
        if (TextUtils.isEmpty(lorrorexId))
            return null;
        // The array has four rows and one column per input character. Each character's 4-bit value
        // runs down its column, with the most significant bit in row 3. Characters above 'f' are
        // skipped, which leaves their column null.
        String[][] binaryArray = new String[4][lorrorexId.length()];
        for (int i = 0; i < lorrorexId.length(); i++) {
            char hex = lorrorexId.charAt(i);
            if (hex > 'f')
                continue;
            String resultArray = Integer.toBinaryString(Integer.parseInt(String.valueOf(hex), 16));
            int supply = 4 - resultArray.length();
            for (int index = 0; index < supply; index++) {
                resultArray = "0" + resultArray;
            }
            for (int j = 0; j < resultArray.length(); j++) {
                // Bit j goes to row 3 - j, so 'a' ("1010") stores "0", "1", "0", "1" in rows 0 to
                // 3.
                binaryArray[binaryArray.length - j - 1][i] = resultArray.substring(j,
                        j + 1);
            }
        }
        return binaryArray;
    }

    /**
     * 个人主页-用户姓名显示-按长度截取;
     * 中文占两个字符，英文(包括数字、字母、特殊字符)占1个字符
     *
     * @param name 姓名
     * @return
     */
    public static String showName(String name) {
        if (name == null || name.length() <= 0) {
            return "";
        }
        StringBuffer strbuff = new StringBuffer();
        char[] chs = name.toCharArray();
        int length = 0;
        for (int i = 0; i < chs.length; i++) {
            // Chars from 913 to 65509 count as width 2 and the rest as width 1. A wide char is
            // appended only while the running width is at most 8, and a narrow one while it is at
            // most 9, so the output width caps at 10. Six wide chars keep five (widths 0, 2, 4, 6,
            // 8). Scanning continues after a skip.
            if (chs[i] >= 913 && chs[i] <= 65509) {
                if (length <= 8) {
                    strbuff.append(chs[i]);
                    length += 2;
                }
            } else {
                if (length <= 9) {
                    strbuff.append(chs[i]);
                    length += 1;
                }
            }
        }
        return strbuff.toString();
    }

    /**
     * 按长度截取姓名，超过8个字符时加上省略号
     *
     * @param name
     * @return
     */
    public static String showNameLengthFive(String name) {
        if (name == null || name.length() <= 0) {
            return "";
        }
        StringBuffer strbuff = new StringBuffer();
        char[] chs = name.toCharArray();
        int length = 0;
        for (int i = 0; i < chs.length; i++) {
            // Same counting with limits 6 and 7, so the output width caps at 8.
            if (chs[i] >= 913 && chs[i] <= 65509) {
                if (length <= 6) {
                    strbuff.append(chs[i]);
                    length += 2;
                }
            } else {
                if (length <= 7) {
                    strbuff.append(chs[i]);
                    length += 1;
                }
            }
        }
        // The ellipsis depends on the char count of name being over 8. "abcdefghi" keeps
        // "abcdefgh" (width 8) and gets "...".
        if (name.length() > 8) {
            strbuff.append("...");
        }
        return strbuff.toString();
    }

    /**
     * 如果未满足条件需要添加省略号
     *
     * @param offsetWidth
     * @param teacherNames
     * @param paint
     * @param context
     * @return
     */
    public static String showTeacherName(int offsetWidth, List<String> teacherNames, Paint paint,
                                         Context context) {
        int screenWidth = DisplayUtils.getDisplayPixelWidth(context);
        List<String> allStr = new ArrayList<>();
        StringBuffer newStrBuff = new StringBuffer();
        StringBuffer returnBuff = new StringBuffer();
        // Joins the first three non-empty names. A space follows each one that is not the list's
        // last element.
        for (int i = 0; i < teacherNames.size(); i++) {
            if (i < 3) {
                String teacherName = teacherNames.get(i);
                if (!TextUtils.isEmpty(teacherName)) {
                    if (i == teacherNames.size() - 1) {
                        newStrBuff.append(teacherName);
                    } else {
                        newStrBuff.append(teacherName).append(" ");
                    }
                }
            }
        }
        for (int i = 0; i < newStrBuff.length(); i++) {
            String str = newStrBuff.substring(i, i + 1);
            allStr.add(str);
        }
        // length starts at offsetWidth and grows by each character's measured width. A character
        // is kept only while the width before it is below the screen width, so the last kept one
        // may cross the edge.
        int length = offsetWidth;
        for (int i = 0; i < allStr.size(); i++) {
            if (screenWidth > length) {
                returnBuff.append(allStr.get(i));
            }
            length += (int) paint.measureText(allStr.get(i));
        }

        // "..." is added only when some characters were dropped and at least one was kept. If none
        // fit, "" is returned.
        if (returnBuff.length() < newStrBuff.length()) {
            if (!TextUtils.isEmpty(returnBuff.toString()))
                return returnBuff.toString() + "...";
        }
        return returnBuff.toString();
    }

    /**
     * 视频播放数"xx万+"规则
     *
     * @param playNum
     * @return
     */
    public static String showVideoPlayNum(int playNum) {
        String videoPlayNum = "";
        // Above 9999 the tenths of 万 round up: 20000 gives "2.0万", 12345 gives "1.3万" and 10500
        // gives "1.1万". A tenths digit of 9 carries, so 19500 gives "2.0万" because the two numbers
        // are added before the string join.
        if (playNum > 9999) {
            if (playNum % 10000 == 0) {
                videoPlayNum = (playNum / 10000) + ".0万";
            } else {

                if (playNum % 10000 / 1000 == 9) {
                    videoPlayNum = (playNum / 10000) + 1 + ".0万";
                }else if(playNum % 10000 / 1000 == 0){
                    videoPlayNum = (playNum / 10000) + "." + 1 + "万";
                } else {
                    videoPlayNum = (playNum / 10000) + "." + (playNum % 10000 / 1000 + 1) + "万";
                }

            }
        } else {
            videoPlayNum = String.valueOf(playNum);
        }
        return videoPlayNum;
    }


    /**
     * 解析省份字符
     *
     * @param province
     * @return
     */
    public static String valueofProvince(String province) {
        if (TextUtils.isEmpty(province))
            return province;

        try {
            // URLEncoder uses form encoding, so non-ASCII text becomes %XX UTF-8 bytes and spaces
            // become "+". Null or empty input is returned untouched.
            province = URLEncoder.encode(province, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return province;
    }

    /**
     * 将分为单位转换为元,int类型
     *
     * @param money
     * @return
     */
    public static String convertFen2YuanString(long money) {
        // The sign is handled apart from the digits: -1050 gives "-10.50", 300 gives "3" and 5
        // gives "0.05".
        long moneyYuan = Math.abs(money) / 100;
        long moneyFen = (Math.abs(money)) % 100; // 注意当money为负数时，fen取绝对值保留
        String sign = money < 0 ? "-" : "";

        String moneyStr;
        if (moneyFen == 0) {
            moneyStr = String.format("%s%d", sign, moneyYuan);
        } else {
            moneyStr = String.format("%s%d.%02d", sign, moneyYuan, moneyFen);
        }
        return moneyStr;
    }

    /**
     * 将double保留两位小数
     *
     * @return
     */
    public static double getDouble(double d) {
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP rounds that value. 2.675
        // is stored just below 2.675 and yields 2.67.
        BigDecimal bigDecimal = new BigDecimal(d);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 将double转换为String，保留两位小数，小数点后gone自动消失
     *
     * @param d
     * @return
     */
    public static String convertDoubleToString(double d) {
        // At most two decimals are kept and trailing zeros are dropped, so 3.0 gives "3" and 3.456
        // gives "3.46". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(d);
    }

    /**
     * 获取指定个数的随机数串，0-9a-z
     *
     * @param length:要生成的随机数串的长度
     * @return
     */
    public static String getRandomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sf.append(base.charAt(number));
        }
        return sf.toString();
    }


    /**
     * 判断字符串是否为空
     *
     * @param str
     */
    public static boolean isEmpty(Object str) {
        // True for null, the empty String, or any object whose toString() is "null" in any letter
        // case, such as "NULL".
        return (str == null) || "".equals(str) || "null".equals(str.toString().toLowerCase()) ? true : false;
    }


    /**
     * 判断是否含有emoji, hex code
     *
     * @param source
     * @return
     */
    public static final boolean isContainsEmoji(String source) {
        // 新的emoji有些是四个字节的
        String regex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";

        // The first two ranges are surrogate pairs covering U+1F000 to U+1F7FF, and the third is
        // U+2600 to U+27FF. find() succeeds on any single occurrence.
        Pattern pattern = Pattern.compile(regex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(source);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 将全角转换为半角字符
     *
     * @param input
     * @return
     */
    public static String convert2DBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {// 全角空格
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {// 其他全角字符
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 完善Json串
     *
     * @return
     */
    public static String convertStandardJSONString(String data_json_str) {
        // All backslashes are removed first, which turns escaped quotes into bare ones. Then the
        // quotes around nested objects are dropped, so {"a":"{\"b\":1}"} becomes {"a":{"b":1}}.
        return data_json_str.replace("\\", "")
                .replace("\"{", "{").replace("}\",", "},").replace("}\"", "}");
    }


    /**
     * 获取展示数据，超过多少显示x万+
     *
     * @param count
     * @return
     */
    public static String getPersonNum(long count) {
        // Uses the same round-up as showVideoPlayNum, so 12345 gives "1.3万人正在讨论".
        if (count < 10000){
            return count + "人正在讨论";
        }
        if (count % 10000 == 0) {
            return (count / 10000) + ".0万人正在讨论";
        } else {
            if (count % 10000 / 1000 == 9) {
                return (count / 10000) + 1 + ".0万人正在讨论";
            }else if(count % 10000 / 1000 == 0){
                return (count / 10000) + "." + 1 + "万人正在讨论";
            }else {
                return (count / 10000) + "." + (count % 10000 / 1000 + 1) + "万人正在讨论";
            }
        }

    }

    /**
     * 获取展示数据，不带后缀
     *
     * @param count
     * @return
     */
    public static String getOnlyPersonNum(long count) {
        // Zero or negative counts give "". Any other count is formatted like getPersonNum, without
        // the suffix.
        if (count <= 0) {
            return "";
        }

        if (count < 10000) {
            return count + "";
        }
        if (count % 10000 == 0) {
            return (count / 10000) + ".0万";
        } else {
            if (count % 10000 / 1000 == 9) {
                return (count / 10000) + 1 + ".0万";
            } else if(count % 10000 / 1000 == 0){
                return (count / 10000) + "." + 1 + "万";
            }else {
                return (count / 10000) + "." + (count % 10000 / 1000 + 1) + "万";
            }
        }

    }

    /**
     * 获取展示数据，超过多少显示x万+
     *
     * @param count
     * @return
     */
    public static String getCountText(long count) {

        // The branch order sets the ranges. Above 99,990,000 gives "1.1亿", above 1,000,000 gives
        // whole 万 rounded up, 999,000 to 1,000,000 gives "100万", and 10,001 to 998,999 gives one
        // decimal rounded up. 9999 and 10000 give "1.0万", and lower values show the number, with
        // negatives as "0".
        if (count > 99990000) {
            return "1.1亿";
        } else if (count > 1000000) {
            // 1,234,567 gives 123 + 1, i.e. "124万"; the sum is taken before "万" is appended.
            return count / 10000 + ((count % 10000 == 0) ? 0 : 1) + "万";
        } else if (count >= 999000) {
            return "100万";
        } else if (count > 10000) {
            if (count % 10000 == 0) {
                return (count / 10000) + ".0万";
            } else {
                long c = (count % 10000) / 1000;
                //判断显示类似9.02万的情况，显示10.0万
                if (c == 9){
                    return (count / 10000)+1 + ".0万";
                }else {
                    // A tenths digit of 0 shows as 1 and others add 1, so 12,345 gives "1.3万". A 9
                    // carries through the branch above instead, so 19,500 gives "2.0万".
                    return (count / 10000) + "." + ((c == 0) ? 1 : c + 1) + "万";
                }
            }
        } else if (count == 9999 || count == 10000) {
            return "1.0万";
        } else {
            return count >= 0 ? String.valueOf(count) : "0";
        }
    }

    /**
     * 获取到除市、省、自治区等字眼的地址信息
     *
     * @param provinceName
     * @return
     */
    public static String getSimpleProvinceName(String provinceName) {
        if (TextUtils.isEmpty(provinceName))
            return provinceName;
        // Drops a trailing "市" or "省", so "广东省" becomes "广东".
        if (provinceName.endsWith("市")) {
            provinceName = provinceName.substring(0, provinceName.length() - 1);
        } else if (provinceName.endsWith("省")) {
            provinceName = provinceName.substring(0, provinceName.length() - 1);
        } else if (provinceName.endsWith("自治区")) {
            // Only these five prefixes are shortened; any other name ending in "自治区" is returned
            // unchanged.
            if (provinceName.startsWith("内蒙古")) {
                provinceName = "内蒙古";
            } else if (provinceName.startsWith("西藏")) {
                provinceName = "西藏";
            } else if (provinceName.startsWith("广西")) {
                provinceName = "广西";
            } else if (provinceName.startsWith("宁夏")) {
                provinceName = "宁夏";
            } else if (provinceName.startsWith("新疆")) {
                provinceName = "新疆";
            }
        }
        return provinceName;
    }

    /**
     * 对手机号中间进行*号处理
     * @param num
     * @return
     */
    public static String getStarMobile(String num){
        String mobie = "";
        if(!TextUtils.isEmpty(num)){
            // Keeps characters 0 to 2, replaces 3 to 6 with four stars and keeps the rest, so
            // "13812345678" becomes "138****5678". Shorter input is returned as is, and null or
            // empty input gives "".
            if(num.length()>=11){
             mobie =   num.substring(0,3) + "****" + num.substring(7,num.length());
            }else{
                mobie = num;
            }
        }
        return mobie;
    }
}
