/*
 * Makes random identifiers of 32 hexadecimal characters by dropping the four hyphens of a standard
 * UUID.
 */
package com.torrerio.api.common.utils;

import java.util.UUID;

public class UUIDGenerator {

    /**
     * 生成32位不带横线的uuid
     */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
