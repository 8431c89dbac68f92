/*
 * Builds an identifier by joining the entity, business and region codes, one random alphanumeric
 * character, today's date as yyyyMMdd, and a four-digit counter.
 */
package com.torrerio.api.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.RandomStringUtils;

public class UnicodeUtil {

    public static String getUnicode(String entityType, String businessType, String regionCode,int timingCode) {
        // A zero counter becomes 1, so the suffix is never 0000.
        if (timingCode == 0) {
            timingCode = 1 ;
        }
        StringBuffer buffer = new StringBuffer();
        String randomCode = RandomStringUtils.randomAlphanumeric(1);
        buffer.append(entityType);
        buffer.append(businessType);
        buffer.append(regionCode);
        buffer.append(randomCode);
        buffer.append(new SimpleDateFormat("yyyyMMdd").format(new Date()));// 日期
        // %4d pads with spaces, which are then turned into zeros, so 7 gives 0007.
        buffer.append(String.format("%4d",timingCode).replace(" ", "0"));// 计数器
        return buffer.toString();
    }
}
