/*
 * Describes one node of an executable service: its identity and type, and whether it starts, ends
 * or returns. It also holds the condition and ids that lead to the next nodes, the ids of its
 * parents, and the settings for its work. These include a URL and method, a web-service template,
 * or SQL with paging, a loop path and query criteria, plus events to run before and after. It is a
 * flat mutable bean whose fields are independent, so the code that builds and runs it decides
 * which fields matter for a given node type and whether linked ids exist.
 */
package com.torrerio.api.common.core.dto.execute;

import com.torrerio.api.common.core.domin.SqlQueryCriteriaDO;
import com.torrerio.api.common.core.dto.EventInfoDTO;

import java.util.List;
import java.util.Map;

public class NodeExecuteDTO {
    private String nodeId;
    private String nodeType;
    private String nodeName;
    /**
     * Primitive flags default to false, so a node that never has these set is not a start, end or
     * return node. Nothing stops more than one of them from being true.
     */
    private boolean startNode;
    private boolean endNode;
    private boolean returnNode;
    /**
     * The single condition string and the condition map are separate fields; setting one does not
     * fill or clear the other.
     */
    private String nextNodeCondition;
    private Map<String, String> nextNodeConditionMap;
    /**
     * Links to other nodes are by id string only. These lists may be null and are not checked
     * against any node list.
     */
    private List<String> nextNodeId;
    private List<String> parentNodeId;
    private String url;
    private String method;
    private String urlInfo;
    private String webserviceTemp;
    private String sql;
    /**
     * This field, afterEventList, logable and sqlQueryCriteriaDOList have package access, so code
     * in this package can read or set them without the accessors.
     */
    List<EventInfoDTO> beforeEventList;
    List<EventInfoDTO> afterEventList;
    /**
     * Defaults to false when unset. The accessor uses the is-prefix form, so bean tools expose it
     * as logable.
     */
    boolean logable;
    private String databasekey;
    /**
     * Page size and page number are kept as strings, so the code that runs the SQL must parse
     * them. A null, empty or non-numeric value passes through here untouched.
     */
    private String pagesize;
    private String pagenumber;
    private String sqlLoopPath;
    List<SqlQueryCriteriaDO> sqlQueryCriteriaDOList;
    private String capableType;

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getNodeName() {
        return nodeName;
    }

    public boolean isStartNode() {
        return startNode;
    }

    public boolean isEndNode() {
        return endNode;
    }

    public boolean isReturnNode() {
        return returnNode;
    }

    public String getNextNodeCondition() {
        return nextNodeCondition;
    }

    public Map<String, String> getNextNodeConditionMap() {
        return nextNodeConditionMap;
    }

    public List<String> getNextNodeId() {
        return nextNodeId;
    }

    public List<String> getParentNodeId() {
        return parentNodeId;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getUrlInfo() {
        return urlInfo;
    }

    public String getWebserviceTemp() {
        return webserviceTemp;
    }

    public String getSql() {
        return sql;
    }

    public List<EventInfoDTO> getBeforeEventList() {
        return beforeEventList;
    }

    public List<EventInfoDTO> getAfterEventList() {
        return afterEventList;
    }

    public boolean isLogable() {
        return logable;
    }

    public String getDatabasekey() {
        return databasekey;
    }

    public String getPagesize() {
        return pagesize;
    }

    public String getPagenumber() {
        return pagenumber;
    }

    public String getSqlLoopPath() {
        return sqlLoopPath;
    }

    public List<SqlQueryCriteriaDO> getSqlQueryCriteriaDOList() {
        return sqlQueryCriteriaDOList;
    }

    public String getCapableType() {
        return capableType;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setStartNode(boolean startNode) {
        this.startNode = startNode;
    }

    public void setEndNode(boolean endNode) {
        this.endNode = endNode;
    }

    public void setReturnNode(boolean returnNode) {
        this.returnNode = returnNode;
    }

    public void setNextNodeCondition(String nextNodeCondition) {
        this.nextNodeCondition = nextNodeCondition;
    }

    public void setNextNodeConditionMap(Map<String, String> nextNodeConditionMap) {
        this.nextNodeConditionMap = nextNodeConditionMap;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change this node's successors.
     */
    public void setNextNodeId(List<String> nextNodeId) {
        this.nextNodeId = nextNodeId;
    }

    public void setParentNodeId(List<String> parentNodeId) {
        this.parentNodeId = parentNodeId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrlInfo(String urlInfo) {
        this.urlInfo = urlInfo;
    }

    public void setWebserviceTemp(String webserviceTemp) {
        this.webserviceTemp = webserviceTemp;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void setBeforeEventList(List<EventInfoDTO> beforeEventList) {
        this.beforeEventList = beforeEventList;
    }

    public void setAfterEventList(List<EventInfoDTO> afterEventList) {
        this.afterEventList = afterEventList;
    }

    public void setLogable(boolean logable) {
        this.logable = logable;
    }

    public void setDatabasekey(String databasekey) {
        this.databasekey = databasekey;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setPagenumber(String pagenumber) {
        this.pagenumber = pagenumber;
    }

    public void setSqlLoopPath(String sqlLoopPath) {
        this.sqlLoopPath = sqlLoopPath;
    }

    public void setSqlQueryCriteriaDOList(List<SqlQueryCriteriaDO> sqlQueryCriteriaDOList) {
        this.sqlQueryCriteriaDOList = sqlQueryCriteriaDOList;
    }

    public void setCapableType(String capableType) {
        this.capableType = capableType;
    }

    /**
     * Joins all twenty-four fields in declaration order. Lists and maps print through their own
     * toString, and the event and criteria objects print however their classes define it, so a
     * large node can give a very long line.
     */
    public String toString() {
        return "NodeExecuteDTO(nodeId=" + this.getNodeId() + ", nodeType=" + this.getNodeType() + ", nodeName=" + this.getNodeName() + ", startNode=" + this.isStartNode() + ", endNode=" + this.isEndNode() + ", returnNode=" + this.isReturnNode() + ", nextNodeCondition=" + this.getNextNodeCondition() + ", nextNodeConditionMap=" + this.getNextNodeConditionMap() + ", nextNodeId=" + this.getNextNodeId() + ", parentNodeId=" + this.getParentNodeId() + ", url=" + this.getUrl() + ", method=" + this.getMethod() + ", urlInfo=" + this.getUrlInfo() + ", webserviceTemp=" + this.getWebserviceTemp() + ", sql=" + this.getSql() + ", beforeEventList=" + this.getBeforeEventList() + ", afterEventList=" + this.getAfterEventList() + ", logable=" + this.isLogable() + ", databasekey=" + this.getDatabasekey() + ", pagesize=" + this.getPagesize() + ", pagenumber=" + this.getPagenumber() + ", sqlLoopPath=" + this.getSqlLoopPath() + ", sqlQueryCriteriaDOList=" + this.getSqlQueryCriteriaDOList() + ", capableType=" + this.getCapableType() + ")";
    }
}
