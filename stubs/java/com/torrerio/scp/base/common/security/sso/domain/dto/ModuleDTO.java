package com.torrerio.scp.base.common.security.sso.domain.dto;

/**
 * Stand-in for the subsystem (module) type of the platform's base framework, which no registry
 * serves: a plain holder of a module's id, code and name, as ExternalClient decodes it.
 */
public class ModuleDTO {

    private String id;

    private String code;

    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
