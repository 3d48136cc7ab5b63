package com.mivilor.locationservice.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 轨迹相关的通用方法。
 */
public class CommonUtil {

    /**
     * A track point at (0, 0) carries no position.
     */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return latitude == 0 && longitude == 0;
    }

    /**
     * yyyy-MM-dd HH:mm (as Utils.adminFormatTime writes it) -> unix seconds; 0 when the text does
     * not parse.
     */
    public static long toTimeStamp(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return format.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
