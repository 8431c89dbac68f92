/*
 * Holds one event attached to a service: when it runs, its position in that phase, its type, and
 * one slot for each kind of payload (token, structure exchange, crypto, script). Nothing here
 * links eventType to the payload slots. A caller may fill any number of them and must read the
 * slot that matches the type.
 */
package com.torrerio.api.common.core.dto;

import com.torrerio.api.common.core.domin.CrypteInfoDO;
import com.torrerio.api.common.core.domin.ExchangeInfoDO;
import com.torrerio.api.common.core.domin.ScriptInfoDO;
import com.torrerio.api.common.core.domin.TokenInfoDO;

import io.swagger.v3.oas.annotations.media.Schema;

@Schema(title = "event保存结构")
public class EventInfoDTO {

    @Schema(title = "执行时机 详情见EventTypeEnum")
    private String moment;

    /**
     * Integer, so it may be null. Numbering restarts for each moment, so two events can both have
     * sortNum 1 if one runs before and the other after.
     */
    @Schema(title = "执行顺序，执行前后分别从1开始")
    private Integer sortNum;

    @Schema(title = "事件类型 详情见EventTypeEnum")
    private String eventType;

    /**
     * Each payload slot holds the full record of its kind, not an id, so saving an event carries
     * the whole nested object.
     */
    @Schema(title = "token事件信息")
    private TokenInfoDO tokenInfo;

    @Schema(title = "结构转换事件信息")
    private ExchangeInfoDO exchangeInfoDO;

    @Schema(title = "加解密事件信息")
    private CrypteInfoDO crypteInfoDO;

    @Schema(title = "脚本事件信息")
    private ScriptInfoDO scriptInfoDO;
    public EventInfoDTO() {
    }

    public String getMoment() {
        return this.moment;
    }

    public Integer getSortNum() {
        return this.sortNum;
    }

    public String getEventType() {
        return this.eventType;
    }

    public TokenInfoDO getTokenInfo() {
        return this.tokenInfo;
    }

    public ExchangeInfoDO getExchangeInfoDO() {
        return this.exchangeInfoDO;
    }

    public CrypteInfoDO getCrypteInfoDO() {
        return this.crypteInfoDO;
    }

    public ScriptInfoDO getScriptInfoDO() {
        return this.scriptInfoDO;
    }

    public void setMoment(String moment) {
        this.moment = moment;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setTokenInfo(TokenInfoDO tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public void setExchangeInfoDO(ExchangeInfoDO exchangeInfoDO) {
        this.exchangeInfoDO = exchangeInfoDO;
    }

    public void setCrypteInfoDO(CrypteInfoDO crypteInfoDO) {
        this.crypteInfoDO = crypteInfoDO;
    }

    public void setScriptInfoDO(ScriptInfoDO scriptInfoDO) {
        this.scriptInfoDO = scriptInfoDO;
    }

    /**
     * Prints each payload through its own toString, so a filled TokenInfoDO contributes its
     * inParam and outParam text.
     */
    public String toString() {
        return "EventInfoDTO(moment=" + this.getMoment() + ", sortNum=" + this.getSortNum() + ", eventType=" + this.getEventType() + ", tokenInfo=" + this.getTokenInfo() + ", exchangeInfoDO=" + this.getExchangeInfoDO() + ", crypteInfoDO=" + this.getCrypteInfoDO() + ", scriptInfoDO=" + this.getScriptInfoDO() + ")";
    }
}
