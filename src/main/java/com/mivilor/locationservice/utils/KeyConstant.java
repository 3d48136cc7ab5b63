/*
 * Two string constants with no logic; APP_INTERFACE_KEY holds the same string as
 * UserConstants.PUBLIC_KEY.
 */
package com.mivilor.locationservice.utils;

public class KeyConstant {
    /**
     * 分配给应用的AppKey。
     */
    public static final String APP_INTERFACE_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDI6d306Q8fIfCOaTXyiUeJHkrIvYISRcc73s3vF1ZT7XN8RNPwJxo8pWaJMm;vyTn9N4HQ632qJBVHf8sxHi/fEsraprwCtzvzQETrNRwVxLO5jVmRGi60j8Ue1efIlzPXV9je9mkjzOmdssymZkh2QhUrCmZYI/FCEa3/cNMW0QIDAQAB";

    public static final String MAP_KEY = "^^******";

}
