/*
 * Checks SignValidator.createSign on maps of request parameters. The insertion order of keys must
 * not change the signature, and an entry whose value is an empty string must count as absent.
 * Changing one value must give a different signature.
 */
package com.mivilor.locationservice.utils;

import org.junit.Test;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class SignValidatorTest {

    @Test
    public void signsTheSameMapAlikeInAnyOrderAndLeavesOutEmptyValues() {
        Map<String, Object> first = new LinkedHashMap<>();
        first.put("mobile", "13800000001");
        first.put("type", "1");
        first.put("timestamp", "1700000000");
        Map<String, Object> second = new LinkedHashMap<>();
        second.put("timestamp", "1700000000");
        second.put("type", "1");
        second.put("mobile", "13800000001");
        second.put("token", "");
        // second holds the same three pairs in reverse insertion order, plus token set to an empty
        // string, and must still sign the same as first.
        assertEquals(SignValidator.createSign(first), SignValidator.createSign(second));

        // A HashMap copy that differs only in type, 1 changed to 2, must sign differently.
        Map<String, Object> other = new HashMap<>(first);
        other.put("type", "2");
        assertNotEquals(SignValidator.createSign(first), SignValidator.createSign(other));
    }
}
