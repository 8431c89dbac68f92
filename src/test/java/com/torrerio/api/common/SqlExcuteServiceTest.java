/*
 * Runs SqlExcuteService's list, page and loop queries, and the RunSql.select guard, against a
 * JOB2_PERSON table in both the default MariaDB and the data source registered as pg. Each query
 * is a template with #{field} placeholders. The assertions expect a placeholder to take its
 * criteria condition when the field has a value in the JSON input, and to drop out otherwise.
 * Criteria with FIELD_MUST 1 make an empty value an error.
 */
package com.torrerio.api.common;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.alibaba.fastjson.JSON;
import com.torrerio.api.common.core.domin.SqlQueryCriteriaDO;
import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.magic.MagicAPIConfiguration;
import com.torrerio.api.common.magic.RunSql;
import com.torrerio.api.common.service.SqlExcuteService;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Job 2: configured SQL on the default MariaDB and on the stored PostgreSQL source "pg";
 * sql.query.maxcount is 3 in the test settings.
 */
@SpringBootTest
class SqlExcuteServiceTest {

    /**
     * Two placeholders, both optional in the sense that an absent value removes them.
     */
    private static final String SELECT = "select NAME from JOB2_PERSON where 1=1 #{city} #{name} order by ID";

    @Autowired
    private SqlExcuteService sqlExcuteService;

    @Autowired
    private JdbcTemplate mariadb;

    @BeforeEach
    void rows() {
        // Same schema and five rows in both databases: four in city A and one in B, so filtering
        // and the cap of 3 both show. DELETE resets the rows while keeping the table between runs.
        for (JdbcTemplate db : List.of(mariadb, pg())) {
            db.execute("CREATE TABLE IF NOT EXISTS JOB2_PERSON (ID INT, NAME VARCHAR(32), CITY VARCHAR(32))");
            db.execute("DELETE FROM JOB2_PERSON");
            db.execute("INSERT INTO JOB2_PERSON VALUES (1, 'n1', 'A'), (2, 'n2', 'A'), (3, 'n3', 'A'), (4, 'n4', 'A'), (5, 'n5', 'B')");
        }
    }

    @Test
    void listAppliesCriteriaUpToTheCap() {
        // city is required and set to A, while name is optional and absent, so its placeholder
        // drops out. Four rows match A, but only three come back.
        List<Map> rows = sqlExcuteService.getList(SELECT, "", List.of(criteria("city", "1"), criteria("name", "0")), JSON.parseObject("{\"city\":\"A\"}"));

        assertThat(rows).extracting(row -> row.get("NAME")).containsExactly("n1", "n2", "n3");
    }

    @Test
    void pagesOnMariaDbAndOnTheStoredPostgreSqlSource() {
        // The pg source must have been built with its stored password.
        assertThat(((HikariDataSource) pg().getDataSource()).getPassword()).isEqualTo("pg-secret");
        // An empty key uses the default database and pg the other one.
        for (String key : List.of("", "pg")) {
            // Page 2 of size 2 over five rows gives n3 and n4 with a total of 5. The lower-case
            // alias nick keeps the key the same on both databases, since PostgreSQL folds unquoted
            // names to lower case.
            Page page = sqlExcuteService.getPage("select NAME as nick from JOB2_PERSON order by ID", key, Collections.emptyList(),
                    JSON.parseObject("{\"page\":{\"no\":2,\"size\":2}}"), "page->no", "page->size");

            assertThat(page.getTotalElements()).as(key).isEqualTo(5);
            assertThat(page.getContent()).extracting(row -> ((Map) row).get("nick")).as(key).containsExactly("n3", "n4");
        }
        // Without page input, the first page holds the capped 3 rows.
        Page first = sqlExcuteService.getPage("select NAME from JOB2_PERSON order by ID", "", Collections.emptyList(), JSON.parseObject("{}"), "page->no", "page->size");
        assertThat(first.getContent()).extracting(row -> ((Map) row).get("NAME")).containsExactly("n1", "n2", "n3");
    }

    @Test
    void loopsOverTheInputArray() {
        // cities->city reads city from each element of the cities array. filter->skip is an
        // ordinary path.
        SqlQueryCriteriaDO city = criteria("cities->city", "1");
        city.setQueryCondition("and CITY = #{cities->city}");
        SqlQueryCriteriaDO skip = criteria("filter->skip", "0");
        skip.setQueryCondition("and NAME <> #{filter->skip}");

        // The query runs once per cities element on pg, and the results are concatenated. B gives
        // n5, then A gives n1, n3 and n4, with n2 excluded by the skip condition.
        List<Map> rows = sqlExcuteService.getLoop("select NAME as nick from JOB2_PERSON where 1=1 #{cities->city} #{filter->skip} order by ID", "pg",
                List.of(city, skip), JSON.parseObject("{\"cities\":[{\"city\":\"B\"},{\"city\":\"A\"}],\"filter\":{\"skip\":\"n2\"}}"), "cities");

        assertThat(rows).extracting(row -> row.get("nick")).containsExactly("n5", "n1", "n3", "n4");
    }

    @Test
    void refusesMissingRequiredValuesOtherStatementsAndUnknownSources() {
        // A required field with an empty string counts as missing.
        assertThatThrownBy(() -> sqlExcuteService.getList(SELECT, "", List.of(criteria("city", "1")), JSON.parseObject("{\"city\":\"\"}")))
                .isInstanceOf(AppException.class).hasMessage("必填字段city不能为空");
        // The page number x is not a number.
        assertThatThrownBy(() -> sqlExcuteService.getPage(SELECT, "", Collections.emptyList(), JSON.parseObject("{\"no\":\"x\"}"), "no", "size"))
                .isInstanceOf(AppException.class).hasMessage("获取分页信息页码信息失败");
        // The required name is absent from the input, and loop mode refuses it too.
        assertThatThrownBy(() -> sqlExcuteService.getLoop("select NAME from JOB2_PERSON where 1=1 #{name}", "", List.of(criteria("name", "1")),
                JSON.parseObject("{\"cities\":[{\"city\":\"A\"}]}"), "cities"))
                .isInstanceOf(AppException.class).hasMessage("必填字段name不能为空");
        // select refuses delete, replace, and SELECT ... INTO; the last is tried on pg.
        assertThatThrownBy(() -> RunSql.select("delete from JOB2_PERSON", new Object[0], "", 0))
                .isInstanceOf(AppException.class).hasMessage("数据查询仅支持SELECT语句");
        assertThatThrownBy(() -> RunSql.select("replace JOB2_PERSON values (6, 'n6', 'C')", new Object[0], "", 0))
                .isInstanceOf(AppException.class).hasMessage("数据查询仅支持SELECT语句");
        assertThatThrownBy(() -> RunSql.select("select NAME into JOB2_COPY from JOB2_PERSON", new Object[0], "pg", 0))
                .isInstanceOf(AppException.class).hasMessage("数据查询仅支持SELECT语句");
        // An unknown data source key fails, and the message names the key.
        assertThatThrownBy(() -> RunSql.select("select 1", new Object[0], "nowhere", 0))
                .isInstanceOf(AppException.class).hasMessageContaining("nowhere");
        // A plain select on the default source returns all five rows.
        assertThat(RunSql.select("select NAME from JOB2_PERSON", new Object[0], "", 0)).hasSize(5);
    }

    private static JdbcTemplate pg() {
        // Takes the pg source from the dynamic data source registry that MagicAPIConfiguration
        // exposes.
        return MagicAPIConfiguration.getDynamicDataSource().getDataSource("pg").getJdbcTemplate();
    }

    private static SqlQueryCriteriaDO criteria(String fieldId, String must) {
        SqlQueryCriteriaDO criteria = new SqlQueryCriteriaDO();
        criteria.setFieldId(fieldId);
        criteria.setFieldMust(must);
        // The condition uses the upper-cased field name: city gives and CITY = #{city}. Path
        // fields override it in the loop test.
        criteria.setQueryCondition("and " + fieldId.toUpperCase() + " = #{" + fieldId + "}");
        return criteria;
    }
}
