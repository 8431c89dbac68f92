/*
 * Generic Feign interface with one method per HTTP verb, each calling the path passed as url and
 * returning the raw response body as a String.
 */
package com.torrerio.api.common.core.config.feign;

import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface DynamicService {

    @PostMapping(value = "{url}", consumes = MediaType.APPLICATION_JSON_VALUE)
    String executePostRequest(@PathVariable("url") String url, @RequestBody Object requestBody);

    /**
     * GET sends no body; instead the fields of springQueryMap are expanded into query parameters.
     */
    @GetMapping(value = "{url}")
    String executeGetRequest(@PathVariable("url") String url, @SpringQueryMap Object springQueryMap);

    @PutMapping(value = "{url}")
    String executePutRequest(@PathVariable("url") String url, @RequestBody Object requestBody);

    /**
     * DELETE still sends requestBody as a JSON body, like POST and PUT.
     */
    @DeleteMapping(value = "{url}")
    String executeDeleteRequest(@PathVariable("url") String url, @RequestBody Object requestBody);
}
