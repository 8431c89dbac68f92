/*
 * Gives each entity kind a short type code of one to four letters, plus a description.
 */
package com.torrerio.api.common.core.enums;

public enum UnicodeEntityTypeEnum {
    SCENE_THEME("E", "场景主题"),
    SERVICE("S", "服务事项"),
    SCENARIO("T","业务场景"),
    FLOW("P","业务流程"),
    RULE("R","规则"),
    APPLICATION("A", "应用"),
    APPLICATION_API("I","应用API"),
    SERVICE_ACCESS("SA","服务接入信息"),
    PUBLIC_THEME("PT", "公共支撑主题"),
    ALL_TO_ALL_THEME("ATAT", "总对总主题"),
    GOV_DATA("GD", "政务数据共享服务主题"),
    GOV_LICENCE_DATA("GLD", "电子证照数据共享服务主题");

    /**
     * All twelve codes differ, so a type string matches at most one constant; of the two fields,
     * only this one has a getter.
     */
    private String type;
    private String desc;

    UnicodeEntityTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }
}
