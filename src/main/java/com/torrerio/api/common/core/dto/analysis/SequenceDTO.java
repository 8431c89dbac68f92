/*
 * Carries seven string fields: an id, a source and a target reference, a key and three
 * distribution values. Nothing here ties sourceRef or targetRef to any object. Each field is null
 * until set, and the setters accept any value, including empty strings or a source equal to its
 * target.
 */
package com.torrerio.api.common.core.dto.analysis;

public class SequenceDTO {
    private String id;
    private String sourceRef;
    private String targetRef;
    private String key;
    private String distributionKey;
    private String distributionValue;
    private String distributionType;

    public String getId() {
        return id;
    }

    public String getSourceRef() {
        return sourceRef;
    }

    public String getTargetRef() {
        return targetRef;
    }

    public String getKey() {
        return key;
    }

    public String getDistributionKey() {
        return distributionKey;
    }

    public String getDistributionValue() {
        return distributionValue;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSourceRef(String sourceRef) {
        this.sourceRef = sourceRef;
    }

    public void setTargetRef(String targetRef) {
        this.targetRef = targetRef;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDistributionKey(String distributionKey) {
        this.distributionKey = distributionKey;
    }

    public void setDistributionValue(String distributionValue) {
        this.distributionValue = distributionValue;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    /**
     * Builds a fixed-order string of all seven fields. A null field prints as null, so the output
     * cannot tell a null apart from the literal text null.
     */
    public String toString() {
        return "SequenceDTO(id=" + this.getId() + ", sourceRef=" + this.getSourceRef() + ", targetRef=" + this.getTargetRef() + ", key=" + this.getKey() + ", distributionKey=" + this.getDistributionKey() + ", distributionValue=" + this.getDistributionValue() + ", distributionType=" + this.getDistributionType() + ")";
    }
}
