/*
 * Feign client for the service-management endpoints under /service-mgr/rest/v1/service, on the
 * same configurable service name as ApiClient. It covers saving, finding, paging, state edits and
 * deletion of services. It also fetches lookup lists of parameter check rules and tags, and runs
 * flow and cache calls keyed by service id. Every reply comes wrapped in CommonResultVO.
 */
package com.torrerio.api.common.clients;

import com.alibaba.fastjson.JSONObject;
import com.torrerio.api.common.core.domin.ParamCheckRuleDO;
import com.torrerio.api.common.core.domin.ScpTagDO;
import com.torrerio.api.common.core.dto.EditServiceStateDTO;
import com.torrerio.api.common.core.dto.ServiceInfoDTO;
import com.torrerio.api.common.core.qo.ServiceInfoQO;
import com.torrerio.api.common.core.vo.CommonResultVO;
import com.torrerio.api.common.core.vo.MockServiceVO;
import com.torrerio.api.common.core.vo.ServiceCacheVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.custom-api-web:custom-api-web}", path = "/service-mgr/rest/v1/service")
public interface ServiceClient {

    @PostMapping("saveService")
    CommonResultVO<ServiceInfoDTO> saveService(@RequestBody ServiceInfoDTO serviceInfoDTO);

    /**
     * Although named like a read, this is sent as a POST, with serviceId in the query string
     * rather than in a body.
     */
    @PostMapping("find")
    CommonResultVO<ServiceInfoDTO> getServiceInfo(@RequestParam String serviceId);

    @GetMapping("getPublishingAddress")
    CommonResultVO<String> getPublishingAddress();

    @GetMapping("getServiceCode")
    CommonResultVO<JSONObject> getServiceCode();

    @PostMapping("editState")
    CommonResultVO<Boolean> updateState(@RequestBody EditServiceStateDTO editServiceStateDTO);

    @GetMapping("listParamCheckRule")
    CommonResultVO<List<ParamCheckRuleDO>> listParamCheckRule();

    @GetMapping("listServiceTags")
    CommonResultVO<List<ScpTagDO>> listServiceTags();

    /**
     * The page payload comes back typed only as Object, so callers must convert it themselves.
     */
    @PostMapping("list")
    CommonResultVO<Object> page(@RequestBody ServiceInfoQO serviceInfoQO);

    /**
     * Deletion is also a POST with the id in the query string.
     */
    @PostMapping("del")
    CommonResultVO<Boolean> delService(@RequestParam String serviceId);

    @GetMapping("refreshFlow")
    CommonResultVO<String> refreshFlow(@RequestParam String serviceId);

    @GetMapping("cacheView")
    CommonResultVO<ServiceCacheVO> cacheView(@RequestParam String serviceId);

    @GetMapping("refreshAllFlow")
    CommonResultVO<String> refreshAllFlow();

    /**
     * Takes the ids as a JSON array body, unlike the single-id calls that pass serviceId as a
     * query parameter.
     */
    @PostMapping("batchDelRouterCache")
    CommonResultVO<Boolean> batchDelRouterCache(@RequestBody List<String> serviceIds);

    @GetMapping("mockService")
    CommonResultVO<MockServiceVO> mockService(@RequestParam String serviceId);

    @GetMapping("gisFlowXml")
    CommonResultVO<String> gisFlowXml(@RequestParam String serviceId, @RequestParam String apiType);
}
