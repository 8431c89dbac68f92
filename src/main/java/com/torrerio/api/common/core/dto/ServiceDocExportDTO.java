/*
 * Input for exporting a service document, giving the service id, an uploaded file id and a file
 * name as plain strings with no checks.
 */
package com.torrerio.api.common.core.dto;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "获取服务文档入参")
public class ServiceDocExportDTO {
    /**
     * The three fields have package access, so code in this package can read or write them without
     * the accessors.
     */
    @Schema(title = "服务id")
    String serviceId;
    @Schema(title = "文件上传id")
    String uploadFileId;
    @Schema(title = "文件名称")
    String fileName;


    public String getServiceId() {
        return serviceId;
    }

    public String getUploadFileId() {
        return uploadFileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUploadFileId(String uploadFileId) {
        this.uploadFileId = uploadFileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String toString() {
        return "ServiceDocExportDTO(serviceId=" + this.getServiceId() + ", uploadFileId=" + this.getUploadFileId() + ", fileName=" + this.getFileName() + ")";
    }
}
