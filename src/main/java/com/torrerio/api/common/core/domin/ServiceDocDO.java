/*
 * Carries the request, response and header documentation of one service as a bean mapped to the
 * SERVICE_DOC table, keyed by serviceId. The other five fields are strings that hold JSON
 * according to their schema titles, and this class stores and returns them without parsing.
 */
package com.torrerio.api.common.core.domin;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * <p>
 * 服务文档表
 * </p>
 *
 */
@Table(name = "SERVICE_DOC")
@Schema(title = "服务指南")
public  class ServiceDocDO {

    /**
     * Acts as the primary key, so each serviceId maps to at most one documentation row.
     */
    @Id
    @Schema(title = "服务id")
    private String serviceId;

    /**
     * According to the schema titles, inParam and outParam hold the parameter JSON itself, while
     * inDoc, outDoc and headerDoc hold documentation JSON about them. Any of them may be null.
     */
    @Schema(title = "入参json")
    private String inParam;

    @Schema(title = "入参文档json")
    private String inDoc;

    @Schema(title = "出参json")
    private String outParam;

    @Schema(title = "出参文档json")
    private String outDoc;

    @Schema(title = "header文档json")
    private String headerDoc;

    public String getServiceId() {
        return serviceId;
    }

    public String getInParam() {
        return inParam;
    }

    public String getInDoc() {
        return inDoc;
    }

    public String getOutParam() {
        return outParam;
    }

    public String getOutDoc() {
        return outDoc;
    }

    public String getHeaderDoc() {
        return headerDoc;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setInParam(String inParam) {
        this.inParam = inParam;
    }

    public void setInDoc(String inDoc) {
        this.inDoc = inDoc;
    }

    public void setOutParam(String outParam) {
        this.outParam = outParam;
    }

    public void setOutDoc(String outDoc) {
        this.outDoc = outDoc;
    }

    public void setHeaderDoc(String headerDoc) {
        this.headerDoc = headerDoc;
    }

    @Override
    public String toString() {
        // Prints every JSON field in full, so a log line grows with the size of the stored
        // documents.
        return "ServiceDocDO(serviceId=" + this.getServiceId() + ", inParam=" + this.getInParam() + ", inDoc=" + this.getInDoc() + ", outParam=" + this.getOutParam() + ", outDoc=" + this.getOutDoc() + ", headerDoc=" + this.getHeaderDoc() + ")";
    }
}
