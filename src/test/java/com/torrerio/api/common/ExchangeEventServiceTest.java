/*
 * Checks that ExchangeEventService converts parameter text to JSON according to the declared
 * structure code, refuses text of the wrong structure with a labelled message, and writes JSON
 * objects back into URL-parameter form following a sample.
 */
package com.torrerio.api.common;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.alibaba.fastjson.JSON;
import com.torrerio.api.common.core.enums.JsonXmlEnum;
import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.service.ExchangeEventService;
import com.torrerio.api.common.utils.JsonXmlUtil;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Job 4: exchange parameters between URL-parameter, JSON and XML text.
 */
@SpringBootTest
class ExchangeEventServiceTest {

    @Autowired
    private ExchangeEventService exchangeEventService;

    @Test
    void convertsEachDeclaredTypeToJson() {
        // Each URL parameter value is itself text: a holds JSON, b holds XML and c is plain, so
        // the first two expand into objects while c stays a string.
        String urlParam = "{\"a\":\"{\\\"x\\\":1}\",\"b\":\"<r><y>2</y></r>\",\"c\":\"plain\"}";
        assertThat(JSON.parseObject(exchangeEventService.changeExchangeTextToJsonString(urlParam, JsonXmlEnum.URLPARAM.getCode(), "源")))
                .isEqualTo(JSON.parseObject("{\"a\":{\"x\":1},\"b\":{\"r\":{\"y\":2}},\"c\":\"plain\"}"));
        // XML becomes nested objects keyed by element name, with <y>2</y> read as the number 2.
        assertThat(JSON.parseObject(exchangeEventService.changeExchangeTextToJsonString("<r><y>2</y></r>", JsonXmlEnum.XML.getCode(), "源")))
                .isEqualTo(JSON.parseObject("{\"r\":{\"y\":2}}"));
        // JSON input comes back as the same string, spacing included.
        assertThat(exchangeEventService.changeExchangeTextToJsonString("{\"k\": 1}", JsonXmlEnum.JSON.getCode(), "源")).isEqualTo("{\"k\": 1}");
    }

    @Test
    void refusesTheWrongStructureAndWritesObjectsBackAfterTheSample() {
        // The third argument labels the side and opens the message, so 源 and 目标 appear at its
        // start; the two structure errors are worded differently.
        assertThatThrownBy(() -> exchangeEventService.changeExchangeTextToJsonString("{\"k\":1}", JsonXmlEnum.XML.getCode(), "源"))
                .isInstanceOf(AppException.class).hasMessage("源参数结构为xml！");
        assertThatThrownBy(() -> exchangeEventService.changeExchangeTextToJsonString("<r/>", JsonXmlEnum.JSON.getCode(), "目标"))
                .isInstanceOf(AppException.class).hasMessage("目标原始参数结构应为json！");

        // The sample decides each value's form: a's XML sample writes a as XML, b's JSON sample
        // writes b as JSON text, and c and d, absent from the sample, stay as they were.
        assertThat(exchangeEventService.convertJsonToUrlparamJson(JSON.parseObject("{\"a\":{\"x\":1},\"b\":{\"y\":2},\"c\":{\"z\":3},\"d\":4}"),
                "{\"a\":\"<s/>\",\"b\":\"{}\"}"))
                .isEqualTo(JSON.parseObject("{\"a\":\"<x>1</x>\",\"b\":\"{\\\"y\\\":2}\",\"c\":{\"z\":3},\"d\":4}"));
        // A JSON string whose content is an object is unwrapped and parsed into that object.
        assertThat(JsonXmlUtil.stringToJson("\"{\\\"k\\\":1}\"")).isEqualTo(JSON.parseObject("{\"k\":1}"));
    }
}
