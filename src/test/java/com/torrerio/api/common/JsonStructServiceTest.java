/*
 * Exercises JsonStructService against a fixed source object. structExchange fills a JSON template
 * whose string values are paths, constants, placeholders or function calls. The other methods read
 * values by path, list keys and validate a template against a source. Function names resolve to
 * the concat and blank beans that TestApplication registers; a name with no bean yields null.
 */
package com.torrerio.api.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torrerio.api.common.service.JsonStructService;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Job 3: templates, paths, keys and structure checks; "concat" is the host's function bean.
 */
@SpringBootTest
class JsonStructServiceTest {

    /**
     * person is an object and items an array of two, so paths cover both object and array
     * navigation.
     */
    private static final JSONObject SOURCE = JSON.parseObject(
            "{\"person\":{\"name\":\"Li\",\"age\":30},\"items\":[{\"id\":\"a\",\"price\":1},{\"id\":\"b\",\"price\":2}]}");

    @Autowired
    private JsonStructService jsonStructService;

    @Test
    void fillsTemplateFromSource() {
        // In template values, -> separates path steps, constant->v gives the literal v, items[1]
        // picks one element and name(args) calls a function bean. The test expects
        // ${test.greeting} to become hello.
        String template = "{\"fullName\":\"person->name\",\"kind\":\"constant->vip\",\"greeting\":\"${test.greeting}\","
                + "\"info\":{\"age\":\"person->age\"},\"rows\":[{\"code\":\"items->id\",\"cost\":\"items->price\"}],"
                + "\"joined\":\"concat(person->name,constant->-,items[1]->id)\",\"nested\":\"concat(constant->x,concat(person->name))\","
                + "\"unknown\":\"nothing(person->name)\",\"orNull\":\"concat(constant->x,blank(person->name))\",\"tags\":[]}";

        JSONObject result = jsonStructService.structExchange(template, SOURCE, null);

        assertThat(result.getString("fullName")).isEqualTo("Li");
        assertThat(result.getString("kind")).isEqualTo("vip");
        assertThat(result.getString("greeting")).isEqualTo("hello");
        assertThat(result.getJSONObject("info").getInteger("age")).isEqualTo(30);
        // A one-element template array over the items path repeats once per source element, giving
        // two rows.
        assertThat(result.getJSONArray("rows").toJSONString()).isEqualTo("[{\"code\":\"a\",\"cost\":1},{\"code\":\"b\",\"cost\":2}]");
        // concat joins Li, the constant - and the id of items[1], b, giving Li-b.
        assertThat(result.getString("joined")).isEqualTo("Li-b");
        // Nested calls are evaluated inside out: concat(person->name) gives Li, then x is
        // prepended.
        assertThat(result.getString("nested")).isEqualTo("xLi");
        // An unknown function name keeps the key with a null value.
        assertThat(result).containsEntry("unknown", null);
        // blank returns null, and concat's String.join turns that null into the text null.
        assertThat(result.getString("orNull")).isEqualTo("xnull");
        assertThat(result.getJSONArray("tags")).isEmpty();

        // Arrays nest two levels deep, and each path maps to itself. The result equals the input
        // only if each element's subs are filled from that element alone.
        JSONObject orders = JSON.parseObject("{\"data\":{\"list\":[{\"id\":1,\"subs\":[{\"x\":\"a\"},{\"x\":\"b\"}]},{\"id\":2,\"subs\":[{\"x\":\"c\"}]}]}}");
        String nested = "{\"data\":{\"list\":[{\"id\":\"data->list->id\",\"subs\":[{\"x\":\"data->list->subs->x\"}]}]}}";
        assertThat(jsonStructService.structExchange(nested, orders, null)).isEqualTo(orders);
    }

    @Test
    void readsPathsListsKeysAndChecksStructures() {
        // An index step selects one element. A plain step on an array reads the first element, so
        // items->id gives a.
        assertThat(jsonStructService.getStringFromJsonObject(SOURCE, List.of("items[1]", "price"))).isEqualTo("2");
        assertThat(jsonStructService.getStringFromJsonObject(SOURCE, List.of("items", "id"))).isEqualTo("a");
        // A missing key comes back as the text null.
        assertThat(jsonStructService.getStringFromJsonObject(SOURCE, List.of("person", "missing"))).isEqualTo("null");
        // One entry per array element, and a plain object counts as one entry.
        assertThat(jsonStructService.getArrayFromJsonObject(SOURCE, List.of("items", "x"))).hasSize(2);
        assertThat(jsonStructService.getArrayFromJsonObject(SOURCE, List.of("person", "x"))).hasSize(1);
        // Keys are paths joined with ->. Keys inside array elements use the array name without an
        // index.
        assertThat(jsonStructService.getAllJsonKeys(SOURCE, "", new HashSet<>(), true))
                .containsExactlyInAnyOrder("person", "person->name", "person->age", "items", "items->id", "items->price");

        String source = SOURCE.toJSONString();
        // A valid template gives an empty map; function arguments and empty arrays pass the check
        // too.
        assertThat(jsonStructService.checkJsons(source, "{\"a\":\"person->name\",\"b\":\"concat(items[0]->id)\",\"c\":[]}")).isEmpty();
        // An unknown path gives an error entry naming it.
        assertThat(jsonStructService.checkJsons(source, "{\"a\":\"person->name\",\"b\":\"person->nick\"}"))
                .containsEntry("error", "无法找到对应person->nick的字段！");
        // A blank first argument is refused.
        assertThat(jsonStructService.checkJsons(" ", source)).containsEntry("error", "post请求，两参数不能为空");
    }
}
