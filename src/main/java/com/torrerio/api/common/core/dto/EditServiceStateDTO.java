/*
 * Carries a review decision for several services at once: the list of service ids, the target
 * state and a rejection reason. It defines value equality. equals compares all three fields and
 * treats null as equal only to null, and canEqual lets a subclass refuse equality. hashCode
 * combines the same three fields, so equal instances always hash alike.
 */
package com.torrerio.api.common.core.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

@Schema(title = "服务审核")
public class EditServiceStateDTO {
    @Schema(title = "服务id列表")
    private List<String> serviceIdList;

    @Schema(title = "服务状态")
    private String state;

    @Schema(title = "驳回原因")
    private String rejectReason;

    public List<String> getServiceIdList() {
        return this.serviceIdList;
    }

    public String getState() {
        return this.state;
    }

    public String getRejectReason() {
        return this.rejectReason;
    }

    public void setServiceIdList(List<String> serviceIdList) {
        this.serviceIdList = serviceIdList;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Checks identity, then type, then other.canEqual(this), so a subclass that overrides canEqual
     * is unequal to a plain instance in either direction. The three fields are then compared in
     * order, and the first mismatch returns false.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EditServiceStateDTO)) {
            return false;
        } else {
            EditServiceStateDTO other = (EditServiceStateDTO)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                // In this labeled block, break skips to the state comparison when both lists are
                // null or equal; falling through reaches return false. Lists compare element by
                // element in order, so ["a","b"] and ["b","a"] differ.
                compareServiceIdList: {
                    Object thisServiceIdList = this.getServiceIdList();
                    Object otherServiceIdList = other.getServiceIdList();
                    if (thisServiceIdList == null) {
                        if (otherServiceIdList == null) {
                            break compareServiceIdList;
                        }
                    } else if (thisServiceIdList.equals(otherServiceIdList)) {
                        break compareServiceIdList;
                    }

                    return false;
                }

                Object thisState = this.getState();
                Object otherState = other.getState();
                if (thisState == null) {
                    if (otherState != null) {
                        return false;
                    }
                } else if (!thisState.equals(otherState)) {
                    return false;
                }

                Object thisRejectReason = this.getRejectReason();
                Object otherRejectReason = other.getRejectReason();
                if (thisRejectReason == null) {
                    if (otherRejectReason != null) {
                        return false;
                    }
                } else if (!thisRejectReason.equals(otherRejectReason)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof EditServiceStateDTO;
    }

    /**
     * Starts at 1, then for each field multiplies by 59 and adds the field's hash, or 43 for null.
     * With all three fields null: 1*59+43=102, then 102*59+43=6061, then 6061*59+43=357642.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object serviceIdList = this.getServiceIdList();
        result = result * PRIME + (serviceIdList == null ? 43 : serviceIdList.hashCode());
        Object state = this.getState();
        result = result * PRIME + (state == null ? 43 : state.hashCode());
        Object rejectReason = this.getRejectReason();
        result = result * PRIME + (rejectReason == null ? 43 : rejectReason.hashCode());
        return result;
    }

    public String toString() {
        return "EditServiceStateDTO(serviceIdList=" + this.getServiceIdList() + ", state=" + this.getState() + ", rejectReason=" + this.getRejectReason() + ")";
    }
}
