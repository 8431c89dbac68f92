/*
 * Plain JUnit tests without a Spring context. One checks the layout of codes built by
 * UnicodeUtil.getUnicode. The other checks FilterCustom against class metadata read with
 * SimpleMetadataReaderFactory.
 */
package com.torrerio.api.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.torrerio.api.common.core.config.FilterCustom;
import com.torrerio.api.common.core.enums.UnicodeEntityTypeEnum;
import com.torrerio.api.common.magic.RunSql;
import com.torrerio.api.common.mybatis.mapper.EntityMapper;
import com.torrerio.api.common.service.impl.FlowXmlServiceImpl;
import com.torrerio.api.common.utils.UnicodeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.core.type.classreading.SimpleMetadataReaderFactory;

/**
 * Jobs 10 and 11: the unified code and the component-scan filter.
 */
class UtilTest {

    @Test
    void unicodeJoinsItsPartsWithDateAndFourDigitCounter() {
        // Today's date in yyyyMMdd, the form the code embeds.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

        String code = UnicodeUtil.getUnicode(UnicodeEntityTypeEnum.SERVICE.getType(), "01", "110000", 12);

        // The code is the type S, then 01 and 110000, one letter or digit, the date, and the
        // counter 12 padded to four digits, 0012.
        assertThat(code).matches("S01110000[A-Za-z0-9]" + today + "0012");
        // Empty parts leave only the type and date, and counter 0 still ends in 0001.
        assertThat(UnicodeUtil.getUnicode("SA", "", "", 0)).endsWith(today + "0001");
    }

    @Test
    void filterMatchesOnlyMybatisAndMagicClasses() throws Exception {
        SimpleMetadataReaderFactory readers = new SimpleMetadataReaderFactory();
        FilterCustom filter = new FilterCustom();

        // Classes from the mybatis and magic packages match, and a service implementation does
        // not.
        assertThat(filter.match(readers.getMetadataReader(EntityMapper.class.getName()), readers)).isTrue();
        assertThat(filter.match(readers.getMetadataReader(RunSql.class.getName()), readers)).isTrue();
        assertThat(filter.match(readers.getMetadataReader(FlowXmlServiceImpl.class.getName()), readers)).isFalse();
    }
}
