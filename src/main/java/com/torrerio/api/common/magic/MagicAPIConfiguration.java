/*
 * Builds the shared MagicDynamicDataSource bean. The application DataSource becomes the default,
 * then each stored MagicApi row adds a data source under its key. The instance is static, so
 * RunSql can reach it through getDynamicDataSource without injection, but it is filled only when
 * Spring calls the bean method.
 */
package com.torrerio.api.common.magic;

import com.alibaba.fastjson.JSONObject;
import com.torrerio.api.common.core.dto.DataSourceInfo;
import com.torrerio.api.common.magic.model.MagicApi;
import com.torrerio.api.common.magic.model.MagicDynamicDataSource;
import com.torrerio.api.common.mybatis.mapper.EntityMapper;
import com.torrerio.api.common.utils.DataSourceUtil;
import com.torrerio.api.common.utils.StorageEncryptUtil;

import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MagicAPIConfiguration {

    private static MagicDynamicDataSource dynamicDataSource = new MagicDynamicDataSource ();

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private StorageEncryptUtil storageEncryptUtil;

    /**
     * DataSource对象
     */
    @Bean
    public MagicDynamicDataSource magicDynamicDataSource(DataSource dataSource) {

        // 添加默认数据源
        dynamicDataSource.setDefault(dataSource);

        // 加载参数配置的第三方数据源
        List<MagicApi> magicApiList = entityMapper.select(new MagicApi());
        if (CollectionUtils.isNotEmpty(magicApiList)) {
            for (MagicApi magicApi : magicApiList) {
                try {
                    // The password in the stored JSON is decrypted before the data source is
                    // built; if parsing or decryption throws, the stack trace is printed and the
                    // content is used as stored.
                    JSONObject jsonObject = JSONObject.parseObject(magicApi.getContent());
                    jsonObject.put("password",
                            storageEncryptUtil.decrypt(jsonObject.getString("password")));
                    magicApi.setContent(jsonObject.toJSONString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dynamicDataSource.put(magicApi.getKey(),
                        DataSourceUtil.createDataSource(JSONObject.parseObject(magicApi.getContent(), DataSourceInfo.class)));
            }
        }
        return dynamicDataSource;
    }

    public static MagicDynamicDataSource getDynamicDataSource() {
        return dynamicDataSource;
    }

}
