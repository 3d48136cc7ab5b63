/*
 * Builds a merchant order number as twelve digits of local time, in yyMMddHHmmss format, followed
 * by the absolute value of a random int, so the total length varies with the random part.
 */
package com.mivilor.locationservice.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class PayUtils {

    //商户订单号获取
    public static String getOrderNo() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss",
                Locale.getDefault());
        return dateFormat.format(new Date())
                + Math.abs(new Random().nextInt());
    }

}
