/*
 * Describes a data source: its connection url, credentials, driver, pool type and key, plus the
 * settings cryptfunction, crypttype, separator, salt, jmkey and encoding that configure
 * encryption. It extends MagicEntity and offers two ways to duplicate itself. simple() builds a
 * reduced instance that carries only key from this class, while copy() builds a new instance with
 * every field of this class set. Each method first passes the new object to a MagicEntity method
 * (simple or copyTo) and only then sets fields of this class.
 */
package com.torrerio.api.common.core.dto;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "数据源实体")
public class DataSourceInfo extends MagicEntity {
    @Schema(title = "数据源url")
    private String url;
    @Schema(title = "用户名")
    private String username;
    /**
     * Held as a plain String, and copy() passes it unchanged to the duplicate.
     */
    @Schema(title = "密码")
    private String password;
    @Schema(title = "数据源key")
    private String key;
    /**
     * Integer, so null means unset rather than 0.
     */
    @Schema(title = "最多返回条数")
    private Integer maxActive;
    @Schema(title = "驱动类")
    private String driverClassName;
    @Schema(title = "连接池类型")
    private String type;
    @Schema(title = "加解密方法")
    private String cryptfunction;
    @Schema(title = "加密种类")
    private String crypttype;
    @Schema(title = "加密分隔符")
    private String separator;
    @Schema(title = "加密结果前缀")
    private String salt;
    @Schema(title = "加密密钥")
    private String jmkey;
    @Schema(title = "加密使用的编码")
    private String encoding;

    public DataSourceInfo() {
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getMaxActive() {
        return this.maxActive;
    }

    public void setMaxActive(Integer maxActive) {
        this.maxActive = maxActive;
    }

    public String getDriverClassName() {
        return this.driverClassName;
    }

    public void setDriverClassName(String driverClassName) {
        this.driverClassName = driverClassName;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCrypttype() {
        return this.crypttype;
    }

    public void setCrypttype(String crypttype) {
        this.crypttype = crypttype;
    }

    public String getSeparator() {
        return this.separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public String getSalt() {
        return this.salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getJmkey() {
        return this.jmkey;
    }

    public void setJmkey(String jmkey) {
        this.jmkey = jmkey;
    }

    public String getEncoding() {
        return this.encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getCryptfunction() {
        return this.cryptfunction;
    }

    public void setCryptfunction(String cryptfunction) {
        this.cryptfunction = cryptfunction;
    }

    /**
     * Returns a DataSourceInfo typed as MagicEntity. Of this class's fields only key is set, so
     * url, username, password, driver and the encryption settings stay null. Example: an instance
     * with key "main" and a url yields a result whose getKey() is "main" and whose getUrl() is
     * null.
     */
    public MagicEntity simple() {
        DataSourceInfo dataSourceInfo = new DataSourceInfo();
        super.simple(dataSourceInfo);
        dataSourceInfo.setKey(this.key);
        return dataSourceInfo;
    }


    /**
     * Sets all thirteen fields of this class on the new instance. These are Strings plus the
     * Integer maxActive, so the duplicate shares no mutable state declared here. A field added to
     * this class must also be added here, or copy() will leave it null.
     */
    public MagicEntity copy() {
        DataSourceInfo dataSourceInfo = new DataSourceInfo();
        super.copyTo(dataSourceInfo);
        dataSourceInfo.setUsername(this.username);
        dataSourceInfo.setPassword(this.password);
        dataSourceInfo.setUrl(this.url);
        dataSourceInfo.setDriverClassName(this.driverClassName);
        dataSourceInfo.setType(this.type);
        dataSourceInfo.setMaxActive(this.maxActive);
        dataSourceInfo.setKey(this.key);
        dataSourceInfo.setCryptfunction(this.cryptfunction);
        dataSourceInfo.setCrypttype(this.crypttype);
        dataSourceInfo.setSeparator(this.separator);
        dataSourceInfo.setSalt(this.salt);
        dataSourceInfo.setJmkey(this.jmkey);
        dataSourceInfo.setEncoding(this.encoding);
        return dataSourceInfo;
    }
}
