/*
 * Masks names for display, keeping only the first and last characters.
 */
package com.pritania.util;

import android.text.TextUtils;

public class DesensitizationUtils {

    /**
     * Masks a name for public display: the first and last characters stay, the rest become '*'
     * ("12345678" -> "1******8", "ab" -> "a*"). An empty or null name gives "".
     */
    public static String getShowName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int length = name.length();
        // A one-character name has nothing between its ends, so it is shown unmasked.
        if (length == 1) {
            return name;
        }
        // Without this case the loop below would add no stars, and "ab" would come back whole.
        if (length == 2) {
            return name.charAt(0) + "*";
        }
        StringBuilder sb = new StringBuilder().append(name.charAt(0));
        // Covers indices 1 to length-2, adding length minus two stars: "abc" becomes "a*c".
        for (int i = 1; i < length - 1; i++) {
            sb.append('*');
        }
        return sb.append(name.charAt(length - 1)).toString();
    }
}
