/*
 * Pretty-prints a JSON string in one pass. Each opening brace or bracket raises the tab depth and
 * breaks the line, each closing one lowers it and goes on a new line, each comma breaks the line,
 * and each colon gets a trailing space. Characters inside string literals are copied unchanged.
 * The input isn't validated, and whitespace already in it is copied as well.
 */
package com.lorrorex.courser.debug.tools;

public class JsonFormatter {
    /**
     * Builds the given number of tab characters; zero or a negative number gives an empty string.
     */
    private static String indent(int number) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < number; i++) {
            result.append('\t');
        }
        return result.toString();
    }

    /**
     * For {"a":[1,2]} the output lines are {, then one tab and "a": [, then two tabs and 1, (with
     * its comma), then two tabs and 2, then one tab and ], then }.
     */
    public static String format(String json) {
        char lastChar = 0;
        StringBuilder buffer = new StringBuilder();
        int tabNum = 0;
        boolean inString = false;
        int length = json.length();
        for (int index = 0; index < length; ++index) {
            char currentChar = json.charAt(index);
            if (inString || currentChar == '"') {
                // Text inside a string is copied as it is; an escaped quote does not end it
                if (currentChar == '\\' && index + 1 < length) {
                    buffer.append(currentChar);
                    currentChar = json.charAt(++index);
                } else if (currentChar == '"') {
                    inString = !inString;
                }
                buffer.append(currentChar);
            } else if (currentChar == '{') {
                tabNum++;
                buffer.append(currentChar);
                buffer.append('\n');
                buffer.append(indent(tabNum));
            } else if (currentChar == '}') {
                tabNum--;
                buffer.append('\n');
                buffer.append(indent(tabNum));
                buffer.append(currentChar);
            } else if (currentChar == ',') {
                buffer.append(currentChar);
                buffer.append('\n');
                buffer.append(indent(tabNum));
            } else if (currentChar == ':') {
                buffer.append(currentChar);
                buffer.append(" ");
            } else if (currentChar == '[') {
                tabNum++;
                // An empty array stays on one line
                if (json.charAt(index + 1) == ']') {
                    buffer.append(currentChar);
                } else {
                    buffer.append(currentChar);
                    buffer.append('\n');
                    buffer.append(indent(tabNum));
                }
            } else if (currentChar == ']') {
                tabNum--;
                // lastChar holds the previous input character, so a ] right after [ closes an
                // empty array on the same line; an empty object {} has no such check and comes out
                // as {, a tab-indented blank line and }.
                if (lastChar == '[') {
                    buffer.append(currentChar);
                } else {
                    buffer.append('\n');
                    buffer.append(indent(tabNum));
                    buffer.append(currentChar);
                }
            } else {
                buffer.append(currentChar);
            }
            lastChar = currentChar;
        }
        return buffer.toString();
    }
}
