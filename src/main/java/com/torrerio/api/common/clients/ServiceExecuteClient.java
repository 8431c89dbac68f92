/*
 * Feign client that runs a published service on the separately configured custom-api-server. It
 * sends any body object to /service-mgr/rest/execute/{serviceId} and returns the raw reply as an
 * untyped Object.
 */
package com.torrerio.api.common.clients;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(name = "${app.services.custom-api-server:custom-api-server}")
public interface ServiceExecuteClient {
    @RequestMapping(value = "/service-mgr/rest/execute/{serviceId}", produces = "application/json;charset=utf-8")
    Object serviceRequest(@PathVariable("serviceId") String serviceId, @RequestBody Object paramStr);
}
