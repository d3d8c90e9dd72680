/*
 * String helpers: a literal-delimiter split, and number and boolean parsers that return a caller's
 * default instead of throwing.
 */
package com.badlogic.gdx.u;

import java.util.ArrayList;
import java.util.List;

import base.runtime.guard.CallGuard;

public class StringUtils {
	/**
	 * Matches the delimiter as plain text, not as a regex. Empty pieces between delimiters are
	 * kept and only trailing empties are dropped: "a,,b,," gives ["a","","b"], ",a" gives
	 * ["","a"], and "" gives an empty array. A null line or a null or empty delimiter gives null.
	 */
	public static String[] split(String line, String delimiter) {
		CallGuard.mark(CallGuard.isActive() ? 1 : 0);
		if (line == null) return null;
		if (delimiter == null) return null;
		if (delimiter.length() == 0) return null;

		List<String> partList = new ArrayList<String>();
		int position = 0;
		while (true) {
			int delimiterIndex = line.indexOf(delimiter, position);
			if (delimiterIndex < 0) {
				String part = line.substring(position);
				partList.add(part);
				break;
			}
			String part = line.substring(position, delimiterIndex);
			partList.add(part);
			// Moving past the whole delimiter lets delimiters of more than one character work.
			position = delimiterIndex + delimiter.length();
		}
		// 去掉末尾的空串
		for (int i=partList.size()-1;i>=0;i--) {
			String part = partList.get(i);
			if (part.length() == 0) {
				partList.remove(i);
			} else {
				break;
			}
		}
		return partList.toArray(new String[]{});
	}

    public static int parseIntOr(String value, int or) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
            }
        }
        return or;
    }

    public static float parseFloatOr(String value, float or) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        if (value != null) {
            try {
                return Float.parseFloat(value);
            } catch (Exception e) {
            }
        }
        return or;
    }

    public static boolean parseBooleanOr(String value, boolean or) {
        CallGuard.mark(CallGuard.isActive() ? 1 : 0);
        // Boolean.parseBoolean never throws and gives false for any text other than "true" in any
        // case, so `or` is used only for null.
        if (value != null) {
            try {
                return Boolean.parseBoolean(value);
            } catch (Exception e) {
            }
        }
        return or;
    }

}
