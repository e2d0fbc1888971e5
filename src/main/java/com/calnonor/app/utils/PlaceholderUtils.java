/*
 * Substitutes one fixed string for every ${name} placeholder in a text, where name is one or more
 * word characters (letters, digits or underscore).
 */
package com.calnonor.app.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaceholderUtils {

    public static final String PLACEHOLDER_PREFIX = "${";

    public static final String PLACEHOLDER_SUFFIX = "}";

    public static String parse(String target, String replace) {

        String regex = "(\\$\\{)([\\w]+)(\\})";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(target);

        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            String temp = matcher.group(2);
            // quoteReplacement makes any $ or \ in replace literal, so each match becomes exactly
            // replace: "Hi ${a}, ${b}" with "x" gives "Hi x, x".
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replace));
        }
        matcher.appendTail(sb);

        return sb.toString();
    }
}
