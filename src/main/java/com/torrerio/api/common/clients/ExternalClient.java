/*
 * Feign client that fetches the subsystem modules from the external endpoint group of the same
 * configurable service as ApiClient, returned in a ListResult.
 */
package com.torrerio.api.common.clients;

import com.torrerio.scp.base.common.dto.ListResult;
import com.torrerio.scp.base.common.security.sso.domain.dto.ModuleDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(name = "${app.services.custom-api-web:custom-api-web}", path = "/service-mgr/rest/v1/external")
public interface ExternalClient {
    @GetMapping("/getSubsystem")
    ListResult<ModuleDTO> listSubsystem();
}
