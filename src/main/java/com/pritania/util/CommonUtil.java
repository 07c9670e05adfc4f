/*
 * Makes random ids from one Random shared by every call. nextInt(90000000) plus 10000000 always
 * gives a value from 10000000 to 99999999.
 */
package com.pritania.util;

import java.util.Random;

public class CommonUtil {
    private static final Random random = new Random();

    /**
     * A random 8-digit number, used as the name of a tourist.
     */
    public static String genUid() {
        return String.valueOf(10000000 + random.nextInt(90000000));
    }
}
