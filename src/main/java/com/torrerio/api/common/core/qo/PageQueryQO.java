/*
 * Base paging query holding page number and page size as nullable Integers.
 */
package com.torrerio.api.common.core.qo;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 分页查询基础结构
 */
public class PageQueryQO {

    /**
     * Left null when unset; sent as a GET query only set fields appear, so pageNum 2 alone became
     * ?pageNum=2 in the dynamic client test.
     */
    @Schema(title = "页码")
    private Integer pageNum;

    @Schema(title = "每页条数")
    private Integer pageSize;

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
