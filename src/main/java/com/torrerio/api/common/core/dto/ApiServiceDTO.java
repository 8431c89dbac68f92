/*
 * Holds an ApiInfoDTO and a ServiceInfoDTO together so that both can be saved in one request.
 * Either part may be null.
 */
package com.torrerio.api.common.core.dto;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "v1版本同时保存api和service对象")
public class ApiServiceDTO {

    private ApiInfoDTO apiInfo;

    private ServiceInfoDTO serviceInfo;

    public ApiInfoDTO getApiInfo() {
        return this.apiInfo;
    }

    public ServiceInfoDTO getServiceInfo() {
        return this.serviceInfo;
    }

    public void setApiInfo(ApiInfoDTO apiInfo) {
        this.apiInfo = apiInfo;
    }

    public void setServiceInfo(ServiceInfoDTO serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    /**
     * Nests each part's own toString, so the ApiInfoDTO part shows only its audit and catalog
     * fields.
     */
    public String toString() {
        return "ApiServiceDTO(apiInfo=" + this.getApiInfo() + ", serviceInfo=" + this.getServiceInfo() + ")";
    }
}
