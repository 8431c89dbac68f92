/*
 * Parses the argument list of a header function expression such as Sha256(a,Uuid()) into resolved
 * values for handlers that implement AbstractHeader. The prefix and the final character are
 * stripped, and the rest is split on commas outside parentheses. Each part is then resolved: a
 * nested call goes to the matching handler in headerServiceMap, which calls back into this method,
 * a name is looked up in headerParamMap, and anything else is kept as a literal.
 */
package com.torrerio.api.common.execute.header;

import com.torrerio.api.expand.header.AbstractHeader;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @className AbstractHeaderImpl
 * @description 抽象类
 */
public abstract class AbstractHeaderImpl {

    /**
     * @param prefix            前缀
     * @param originalValue     原始值
     * @param headerParamMap    请求头参数
     * @param headerServiceMap  所有请求头处理服务
     * @return 处理后请求头值
     */
    public List<String> resolveFunctionParam(final String prefix, String originalValue, final Map<String, String> headerParamMap, final Map<String, AbstractHeader> headerServiceMap) {
        // Null or empty input gives an immutable empty list.
        if (StringUtils.isEmpty(originalValue)) {
            return Collections.emptyList();
        }
        //去除前缀
        originalValue = StringUtils.removeStart(originalValue, prefix);
        //去除后缀
        originalValue = StringUtils.substring(originalValue, 0, originalValue.length() - 1);
        //按最外层的逗号拆分参数，嵌套函数内的逗号保留
        final List<String> paramParts = new LinkedList<>();
        // depth counts unclosed '(' so a comma only splits at depth 0, e.g. 'a,Sha256(b,c)' gives
        // the parts 'a' and 'Sha256(b,c)'.
        int depth = 0;
        int start = 0;
        // The loop runs one past the end so the last part is flushed when i equals the length;
        // empty parts, from ',,' or a trailing comma, are skipped.
        for (int i = 0; i <= originalValue.length(); i++) {
            if (i == originalValue.length() || originalValue.charAt(i) == ',' && depth == 0) {
                if (i > start) {
                    paramParts.add(originalValue.substring(start, i));
                }
                start = i + 1;
            } else if (originalValue.charAt(i) == '(') {
                depth++;
            } else if (originalValue.charAt(i) == ')') {
                depth--;
            }
        }
        final List<String> paramValueList = new LinkedList<>();
        if (paramParts.isEmpty()) {
            return paramValueList;
        }
        for (final String paramValue : paramParts) {
            // A part containing both parentheses is treated as a nested call; it is dropped when
            // no handler's getHeaderValue prefix matches, and otherwise the first match in map
            // iteration order wins.
            if (StringUtils.contains(paramValue, "(") && StringUtils.contains(paramValue, ")")) {
                // 未匹配到处理服务的函数参数被忽略
                for (final Map.Entry<String, AbstractHeader> entry : headerServiceMap.entrySet()) {
                    final AbstractHeader headerService = entry.getValue();
                    //前缀相等，递归调用
                    if (paramValue.startsWith(headerService.getHeaderValue())) {
                        paramValueList.add(headerService.handleHeaderValue(paramValue, headerParamMap, headerServiceMap));
                        break;
                    }
                }
            } else if (headerParamMap.containsKey(paramValue)) {
                paramValueList.add(MapUtils.getString(headerParamMap, paramValue));
            } else {
                paramValueList.add(paramValue);
            }
        }
        return paramValueList;
    }
}
