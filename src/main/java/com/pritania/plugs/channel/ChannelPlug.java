/*
 * Returns whatever ChannelHelper reports for the given context, with no change or caching.
 */
package com.pritania.plugs.channel;

import android.content.Context;

import com.lanrotro.advertisement.utils.ChannelHelper;

public class ChannelPlug {

    public static String getChannel(Context context) {
        return ChannelHelper.getChannel(context);
    }
}
