/*
 * Carries the filter fields for a paged API query on top of the paging fields inherited from
 * PageQueryQO, each with a plain getter and setter.
 */
package com.torrerio.api.common.core.qo;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title="API查询结构")
public class ApiInfoQO extends PageQueryQO{

    @Schema(title = "主键")
    private String id;

    @Schema(title = "传入路径")
    private String crlj;

    @Schema(title = "接口名称")
    private String jkmc;

    private String apiId;

    public String getId() {
        return id;
    }

    public String getCrlj() {
        return crlj;
    }

    public String getJkmc() {
        return jkmc;
    }

    public String getApiId() {
        return apiId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCrlj(String crlj) {
        this.crlj = crlj;
    }

    public void setJkmc(String jkmc) {
        this.jkmc = jkmc;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    @Override
    public String toString() {
        // Only this class's four fields are printed; the inherited paging fields do not appear in
        // this text.
        return "ApiInfoQO(id=" + this.getId() + ", crlj=" + this.getCrlj() + ", jkmc=" + this.getJkmc() + ", apiId=" + this.getApiId() + ")";
    }
}
