/*
 * Mutable pair of strings whose public fields are set by the constructor and may be changed later.
 */
package com.mirimex.common.bean;

/**
 * 键值对
 */
public class StringPair {

    public String key;
    public String value;

    public StringPair(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }
}
