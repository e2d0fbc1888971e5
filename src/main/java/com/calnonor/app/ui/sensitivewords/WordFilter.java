/*
 * Masks listed words in text with asterisks of the same length, and answers whether text contains
 * any of them. Words are loaded once, lazily, from an asset file into a character tree keyed by
 * lower-cased characters. Both public methods scan the start positions and ask the tree for the
 * longest word that begins at each one.
 */
package com.calnonor.app.ui.sensitivewords;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 敏感词过滤: 词库 assets/sensitive_words.txt (每行一个词), 按字符树匹配, 命中的词替换为同样长度的 '*'
 */
public class WordFilter {

    private static final char REPLACE_CHAR = '*';
    /**
     * Built on first use by words() and non-null from then on, even when reading fails. A failed
     * load is therefore not retried, and it leaves only the words read before the failure.
     */
    private static Node root;

    private static class Node {
        private final Map<Character, Node> next = new HashMap<>();
        /**
         * Marks that the path from the root to this node spells a whole word, so one node can end
         * a word and also lead on to longer ones.
         */
        private boolean end;
    }

    private static synchronized Node words() {
        if (root == null) {
            root = new Node();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    VCApplication.getInstance().getAssets().open("sensitive_words.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String word = line.trim();
                    // Blank lines and lines starting with # are skipped, and words are lower-cased
                    // so that matching ignores case.
                    if (word.isEmpty() || word.startsWith("#")) {
                        continue;
                    }
                    Node node = root;
                    for (char c : word.toLowerCase().toCharArray()) {
                        node = node.next.computeIfAbsent(c, k -> new Node());
                    }
                    node.end = true;
                }
            } catch (Exception e) {
                LogManager.e("WordFilter 词库读取失败: " + e);
            }
        }
        return root;
    }

    /**
     * 从 start 起最长的敏感词长度, 没有则为 0
     */
    private static int matchLength(String text, int start) {
        Node node = words();
        int length = 0;
        for (int i = start; i < text.length(); i++) {
            // The walk continues past a completed word to look for a longer one. With words "ab"
            // and "abc", the text "abcd" from 0 gives 3. The walk stops at the first character
            // that has no child.
            node = node.next.get(Character.toLowerCase(text.charAt(i)));
            if (node == null) {
                break;
            }
            if (node.end) {
                length = i - start + 1;
            }
        }
        return length;
    }

    public static String doFilter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        StringBuilder result = new StringBuilder(text);
        for (int i = 0; i < text.length(); ) {
            int length = matchLength(text, i);
            if (length > 0) {
                for (int j = i; j < i + length; j++) {
                    result.setCharAt(j, REPLACE_CHAR);
                }
                // Skipping past the masked word means matches never overlap; an unmatched position
                // advances by one.
                i += length;
            } else {
                i++;
            }
        }
        return result.toString();
    }

    public static boolean isContains(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (matchLength(text, i) > 0) {
                return true;
            }
        }
        return false;
    }
}
