package com.torrerio.api.common;

import com.torrerio.api.expand.function.AbstractFunction;

import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * A host as the platform's services build one: scans the library, enables its Feign clients,
 * supplies the HttpClient, two template functions and one controller that fails.
 */
@SpringBootApplication
@EnableFeignClients
public class TestApplication {

    @Bean
    public HttpClient httpClient() {
        // The library calls out through this client, which the host must supply.
        return HttpClients.createDefault();
    }

    /**
     * Template function "concat": joins its parameters.
     */
    @Bean("concat")
    public AbstractFunction concat() {
        // Joins with no separator. String.join writes a null element as "null".
        return (List params) -> String.join("", params);
    }

    /**
     * Template function "blank": always returns null.
     */
    @Bean("blank")
    public AbstractFunction blank() {
        return (List params) -> null;
    }

    @RestController
    public static class FailingController {

        @GetMapping("/fail/app")
        public String failApp() {
            throw new com.torrerio.api.common.core.ex.AppException("业务失败");
        }

        @GetMapping("/fail/other")
        public String failOther() {
            throw new IllegalStateException("boom");
        }

        /**
         * An exception without a stack trace, as the JVM throws a hot NullPointerException.
         */
        @GetMapping("/fail/bare")
        public String failBare() {
            IllegalStateException ex = new IllegalStateException("bare");
            // An empty stack trace lets the handler's behaviour be checked with no trace to read.
            ex.setStackTrace(new StackTraceElement[0]);
            throw ex;
        }
    }
}
