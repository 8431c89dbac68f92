/*
 * Maps a MAGIC_API row to a Lombok bean; EntityMapper quotes column names, which lets KEY be
 * queried though it is a reserved word.
 */
package com.torrerio.api.common.magic.model;

import lombok.Getter;
import lombok.Setter;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 存储的第三方数据源，content为DataSourceInfo的json，其中password经StorageEncryptUtil加密
 */
@Getter
@Setter
@Table(name = "MAGIC_API")
public class MagicApi {
    @Id
    private String id;
    /**
     * 数据源key，SQL_INFO.DATABASEKEY引用
     */
    private String key;
    private String content;
}
