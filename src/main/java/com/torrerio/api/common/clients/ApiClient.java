/*
 * Declares a Feign client for the API resource endpoints under /service-mgr/rest/v1/api. The
 * target service name comes from the app.services.custom-api-web property and defaults to
 * custom-api-web. Each method is one HTTP call whose reply arrives wrapped in CommonResultVO. The
 * interface holds no state, so its calls need no set order.
 */
package com.torrerio.api.common.clients;

import com.torrerio.api.common.core.domin.AccessBuilderDO;
import com.torrerio.api.common.core.domin.ApiInfoDO;
import com.torrerio.api.common.core.domin.ServiceInfoDO;
import com.torrerio.api.common.core.dto.ApiInfoDTO;
import com.torrerio.api.common.core.dto.ApiServiceDTO;
import com.torrerio.api.common.core.vo.ApiTestVO;
import com.torrerio.api.common.core.vo.CommonResultVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "${app.services.custom-api-web:custom-api-web}", path = "/service-mgr/rest/v1/api")
public interface ApiClient {

    @PostMapping("add")
    CommonResultVO<ApiInfoDO> saveApiInfo(@RequestBody ApiInfoDTO apiInfoDTO);

    @PostMapping("initServiceInfoFromApi")
    CommonResultVO<ApiServiceDTO> initServiceInfoFromApi(@RequestBody ApiInfoDTO apiInfoDTO);

    @PostMapping("saveApiAndService")
    CommonResultVO<ServiceInfoDO> saveApiAndService(@RequestBody ApiServiceDTO apiServiceDTO);

    /**
     * apiId goes out as a query parameter on the GET, not in a body.
     */
    @GetMapping("getApiInfo")
    CommonResultVO<ApiInfoDTO> getApiInfo(@RequestParam String apiId);

    @GetMapping("getAccessBuilderList")
    CommonResultVO<List<AccessBuilderDO>> getAccessBuilderList();

    /**
     * Unlike the save calls, which post an ApiInfoDTO, testApi posts a whole ApiInfoDO.
     */
    @PostMapping("testApi")
    CommonResultVO<ApiTestVO> testApi(@RequestBody ApiInfoDO apiInfoDO);

}
