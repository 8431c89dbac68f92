/*
 * Holds one driver class name in a static field shared across the whole JVM; reads return null
 * until the setter runs.
 */
package com.torrerio.api.common.core.config;

/**
 * driverClassName存储
 */
public class DriverClassConfig {
    public static String driverClassName;

    public static String getDriverClassName(){
        return driverClassName;
    }

    public static void setDriverClassName(String driverClassName){
        DriverClassConfig.driverClassName = driverClassName;
    }
}
