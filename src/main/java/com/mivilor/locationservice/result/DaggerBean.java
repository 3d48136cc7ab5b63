/*
 * Holds one String set in the constructor and exposed by getString(); there is no setter.
 */
package com.mivilor.locationservice.result;

public class DaggerBean {
    private String string;

    public DaggerBean(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
