package com.torrerio.api.example;

import com.torrerio.api.common.clients.ServiceClient;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;

/**
 * A host wired as the platform's services wire the library: its beans scanned, its Feign clients
 * enabled, the HttpClient supplied. It makes one call through the library and prints the reply.
 */
@SpringBootApplication(scanBasePackages = "com.torrerio.api.common")
@EnableFeignClients(basePackages = "com.torrerio.api.common.clients")
public class ExampleApplication {

    public static void main(String[] args) {
        // Closing the context after the reply is printed lets the example exit instead of staying
        // up as a server.
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            System.out.println(context.getBean(ServiceClient.class).getServiceInfo("service-1"));
        }
    }

    /**
     * The library's Feign clients run on an HttpClient the host supplies, so the host declares
     * this bean.
     */
    @Bean
    public HttpClient httpClient() {
        return HttpClients.createDefault();
    }
}
