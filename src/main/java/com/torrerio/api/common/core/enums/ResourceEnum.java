/*
 * Lists resource kinds, each pairing a code string with a display name that the constructor fixes
 * once.
 */
package com.torrerio.api.common.core.enums;

/**
 * 资源类型枚举类
 */
public enum ResourceEnum {


    HTTP("http","http接口"),

    /**
     * GIS and SPACE share the same display name, so only the code tells them apart.
     */
    GIS("gis","空间接口"),

    APIPOST("apiPost","apiPost接口"),

    APIGET("apiGet","apiGet接口"),

    SQLPAGE("sqlpage","sql分页接口"),

    SQLLIST("sqllist","sql列表接口"),

    SQLLOOP("sqlloop","sql循环接口"),

    SPACE("space","空间接口"),

    EMPTY("empty","空节点"),

    ;


    private  String code;

    private  String name;


    ResourceEnum(String code,String name){
        this.code=code;
        this.name=name;
    }


    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
