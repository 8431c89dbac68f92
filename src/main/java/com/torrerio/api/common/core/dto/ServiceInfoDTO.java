/*
 * Extends the stored service record with request and response samples and their documents as JSON
 * text, a header check rule, an upload id, and an auth id and name, so one object serves as both
 * input and output. Every added field is a string kept as given. Nothing here parses the JSON or
 * checks that a document matches its sample.
 */
package com.torrerio.api.common.core.dto;

import com.torrerio.api.common.core.domin.ServiceInfoDO;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "服务入参、返回结构")
public class ServiceInfoDTO extends ServiceInfoDO {
    /**
     * Stored as raw text, with no parsing or validation here.
     */
    @Schema(title = "服务指南入参json")
    private String inParam;
    @Schema(title = "服务指南入参文档json")
    private String inDoc;
    @Schema(title = "服务指南出参json")
    private String outParam;
    @Schema(title = "服务指南出参文档json")
    private String outDoc;
    @Schema(title = "header检查规则")
    private String headerDoc;
    @Schema(title = "上传文件路径")
    private String uploadFileId;
    @Schema(title = "空间服务鉴权id")
    private String authId;
    @Schema(title = "空间服务鉴权name")
    private String authName;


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

    public String getUploadFileId() {
        return uploadFileId;
    }

    public String getAuthId() {
        return authId;
    }

    public String getAuthName() {
        return authName;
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

    public void setUploadFileId(String uploadFileId) {
        this.uploadFileId = uploadFileId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    /**
     * Prints only the eight fields declared in this subclass. The inherited service fields do not
     * appear, because no superclass getter or super.toString() is called. A null field prints as
     * null.
     */
    public String toString() {
        return "ServiceInfoDTO(inParam=" + this.getInParam() + ", inDoc=" + this.getInDoc() + ", outParam=" + this.getOutParam() + ", outDoc=" + this.getOutDoc() + ", headerDoc=" + this.getHeaderDoc() + ", uploadFileId=" + this.getUploadFileId() + ", authId=" + this.getAuthId() + ", authName=" + this.getAuthName() + ")";
    }
}
