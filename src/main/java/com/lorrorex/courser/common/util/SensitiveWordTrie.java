/*
 * Matches text against a word set held in a character trie built from nested hash maps. loadWords
 * must run first, because every lookup starts from the static trieRoot it builds. Each lookup
 * calls matchLength at successive start positions, and the level decides whether the shortest or
 * the longest stored word starting there counts. The find, mask and replace methods all work from
 * the set that findWordsAtLevel returns.
 */
package com.lorrorex.courser.common.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SensitiveWordTrie {
    public static final int MATCH_SHORTEST = 1;
    public static final int MATCH_LONGEST = 2;

    @interface MatchLevel {
    }

    /**
     * Each node maps a Character to a child node, plus the String key "isEnd", which holds "1"
     * when a word ends at that node and "0" otherwise. The key types differ, so "isEnd" never
     * collides with a character entry.
     */
    public static HashMap trieRoot;

    /**
     * Walks the trie from start until a character has no child, and returns the length of the last
     * word ending on the way, or 0 if none did. With words "ab" and "abc", input "abcd" from 0
     * gives 3 at MATCH_LONGEST and 2 at MATCH_SHORTEST, which stops at the first word end.
     */
    private static int matchLength(String input, int start, int matchLevel) {
        int maxMatchLength = 0;
        int currentMatchLength = 0;
        boolean isItEndOfAnyWord = false;
        Map currentRoot = trieRoot;
        for (int i = start; i < input.length(); i++) {
            char part = input.charAt(i);
            if ((currentRoot = (Map) currentRoot.get(part)) != null) {
                currentMatchLength++;
                if ("1".equals(currentRoot.get("isEnd"))) {
                    isItEndOfAnyWord = true;
                    maxMatchLength = currentMatchLength;
                    if (MATCH_SHORTEST == matchLevel) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        // a match counts only up to the last char that has been marked as end of a word
        if (!isItEndOfAnyWord) {
            maxMatchLength = 0;
        }
        return maxMatchLength;
    }

    public static boolean containsWord(String target) {
        return containsWordAtLevel(target, MATCH_LONGEST);
    }

    /**
     * Scans every start position even after a hit, so the result is true once any position
     * matches.
     */
    public static boolean containsWordAtLevel(String target, @MatchLevel int matchLevel) {
        boolean containsWord = false;
        int index = 0;
        while (index < target.length()) {
            int matchLength = matchLength(target, index, matchLevel);
            if (matchLength > 0) {
                containsWord = true;
            }
            index++;
        }
        return containsWord;
    }

    private static String repeatChar(char repeatableChar, int times) {
        String ret = String.valueOf(repeatableChar);
        for (int i = 1; i < times; i++) {
            ret += repeatableChar;
        }
        return ret;
    }

    public static Set<String> findWords(String target) {
        return findWordsAtLevel(target, MATCH_LONGEST);
    }

    public static Set<String> findWordsAtLevel(String target, @MatchLevel int matchLevel) {
        Set<String> wordSet = new HashSet<>();
        int index = 0;
        while (index < target.length()) {
            int matchLength = matchLength(target, index, matchLevel);
            if (matchLength > 0) {
                wordSet.add(target.substring(index, index + matchLength));
                // Skips past the matched word so its inner positions are not scanned again. With
                // words "ab" and "abc", "xabcd" yields only "abc".
                index += matchLength - 1;
            }
            index++;
        }
        return wordSet;
    }

    public static synchronized void loadWords(Set<String> wordSet) {
        buildTrie(wordSet);
    }

    private static void buildTrie(Set<String> wordSet) {
        // Replaces the whole trie rather than adding to it, so words from an earlier load are
        // dropped.
        trieRoot = new HashMap(wordSet.size());
        for (String word : wordSet) {
            Map currentRoot = trieRoot;
            for (int i = 0; i < word.length(); i++) {
                char c = word.charAt(i);
                Object node = currentRoot.get(c);
                if (node != null) {
                    currentRoot = (Map) node;
                } else {
                    Map map = new HashMap();
                    map.put("isEnd", "0");
                    currentRoot.put(c, map);
                    currentRoot = map;
                }
                if (i == (word.length() - 1)) {
                    currentRoot.put("isEnd", "1");
                }
            }
        }
    }

    public static String maskWords(String target, char replacement) {
        return maskWordsAtLevel(target, replacement, MATCH_LONGEST);
    }

    public static String maskWordsAtLevel(String target, char replacement, int level) {
        String rest = target;
        Iterator iterator = findWordsAtLevel(target, level).iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // String.replace rewrites every occurrence of each found word across the whole text
            // with a run of replacement chars of the same length, so "abc" becomes "***".
            rest = rest.replace(key, repeatChar(replacement, key.length()));
        }
        return rest;
    }

    public static String replaceWords(String target, String replacement) {
        return replaceWordsAtLevel(target, replacement, MATCH_LONGEST);
    }

    public static String replaceWordsAtLevel(String target, String replacement, int level) {
        String rest = target;
        Iterator iterator = findWordsAtLevel(target, level).iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            rest = rest.replace(key, replacement);
        }
        return rest;
    }
}
