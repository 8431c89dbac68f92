/*
 * Reshapes a source JSON object into a new object described by a template, and checks a template
 * against sample data. Each template value is read as one of six forms: a source path of
 * "->"-separated keys, a "constant->" literal, text with "${...}" placeholders filled from the
 * Spring Environment, a function call run through the registry from getMethodDelegate, a nested
 * object template, or an array of element templates. structExchange walks the template
 * recursively. Inside array templates, scalar paths are gathered as lists by
 * getAllValuesFromJsonObject and then zipped into row objects by dealArrayData, while nested array
 * keys wait until those rows exist and are filled per row from a source copy trimmed by
 * dealDataFz. checkJsons compares the key paths getAllJsonKeys finds in the source with the paths
 * getAllJsonValues collects from the template.
 */
package com.torrerio.api.common.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.torrerio.api.common.core.ex.AppException;
import com.torrerio.api.common.execute.function.GetMethodDelegate;
import com.torrerio.api.common.service.JsonStructService;
import com.torrerio.api.expand.function.AbstractFunction;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONTokener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * 格式转换
 */
@Service
public class JsonStructServiceImpl implements JsonStructService {

    /**
     * Supplies the map from function name to AbstractFunction that getAbstractClass searches when
     * a template value holds a call.
     */
    @Autowired
    private GetMethodDelegate getMethodDelegate;

    /**
     * Resolves each "${name}" placeholder in template values and function parameters; a property
     * that is missing or blank becomes an empty string.
     */
    @Autowired
    private Environment env;

    private static final Logger log = LoggerFactory.getLogger(JsonStructServiceImpl.class);


    /**
     * Group 1 is the property name: a word character followed by at least one more character,
     * ending lazily at the first closing brace, so "${db.url}" yields "db.url".
     */
    private static final String PARAMETER = "\\$\\{(\\w.+?)\\}";

    /**
     * Convenience entry point for a top-level, non-array conversion with a fresh result object and
     * an empty path.
     */
    @Override
    public JSONObject structExchange(String destJson, JSONObject sourceObject, JSONObject destObject){
        return this.structExchange(destJson, sourceObject, destObject, null, false, null);
    }

    /**
     * 转换目标结构
     * @param destJson 目标结构
     * @param sourceObject 数据源
     * @param destObject 目标结构对象
     * @param destArray 目标结构数组
     * @param issz 是否是数组
     * @param prePath 上级路径
     * @return 结构对象.
     */
    @Override
    public JSONObject structExchange(String destJson, JSONObject sourceObject, JSONObject destObject, JSONArray destArray, boolean issz, List<String> prePath) {

        // A blank template returns the source object itself rather than a new one.
        if (StringUtils.isBlank(destJson)) {
            return sourceObject;
        }
        // prePath holds the destination keys from the root down to this template; dealDataFz and
        // dealArrayNullData walk the source along these same keys, so array templates are expected
        // under keys that also name the source arrays.
        if (CollectionUtils.isEmpty(prePath)) {
            prePath = new ArrayList<>();
        }
        // In array mode (issz) destObject only gathers values per key; the caller reads the
        // finished rows from destArray.
        if (destObject == null) {
            destObject = new JSONObject();
        }
        if (destArray == null && issz) {
            destArray = new JSONArray();
        }
        // The template is parsed with fastjson, while each value below is classified with
        // org.json's JSONTokener, whose nextValue yields an object, an array or a scalar depending
        // on the leading character.
        JSONObject destJsonObj = JSONObject.parseObject(destJson);
        Iterator destIter = destJsonObj.entrySet().iterator();
        // Queues array-template keys met in array mode; they are handled only after the row
        // objects exist, because each such key is written into every row of destArray.
        List<String> zhKey = new ArrayList<>();
        // Becomes true once the rows are built, which lets queued keys reach the array branch
        // instead of being queued again.
        boolean zhDeal = false;
        // 循环处理字段
        while (destIter.hasNext() || zhKey.size() > 0) {
            String tempPrePath = "";
            Map.Entry entry = null;
            // Runs once, when the template keys are used up in array mode and queued array keys
            // remain.
            if (issz && !destIter.hasNext() && !zhDeal) {

                //处理完成所有数组情况后，进行数组合并
                zhDeal = true;
                //是否都是空数组
                if (zhKey.size() == destJsonObj.keySet().size()) {
                    // Every key is an array template, so no scalar lists exist to size the rows;
                    // dealArrayNullData takes the row count from the source array at prePath
                    // instead.
                    dealArrayNullData(sourceObject, destArray, prePath);
                } else {
                    dealArrayData(destObject, destArray);
                }
            }
            if (destIter.hasNext()) {
                entry = (Map.Entry) destIter.next();
            } else {
                // Queued keys are replayed from the front, reading their template text back from
                // the parsed template.
                entry = new AbstractMap.SimpleEntry(zhKey.get(0), destJsonObj.getString(zhKey.get(0)));
                zhKey.remove(0);
            }
            Object json = "";
            // An empty template value skips tokenizing and is handled below as a source path.
            if (StringUtils.isNotBlank(entry.getValue().toString())) {
                json = new JSONTokener(entry.getValue().toString()).nextValue();
            }
            JSONArray arrayData = new JSONArray();
            if (json instanceof org.json.JSONArray) {
                //数组的
                if (issz && !zhDeal) {
                    // In array mode the key is postponed until the rows exist.
                    zhKey.add(entry.getKey().toString());
                    continue;
                }
                // Each element of the template array is a separate element template; their outputs
                // for the same parent row are concatenated below.
                JSONArray destJsonArray = JSONArray.parseArray(entry.getValue().toString());

                // listArray[i][r] receives the rows produced by template element i for parent row
                // r; outside array mode there is a single parent, so r is always 0.
                List<List<JSONArray>> listArray = new ArrayList<>();
                for (Object o : destJsonArray) {
                    List<JSONArray> listo = new ArrayList<>();
                    if (issz) {
                        for (Object o1 : destArray) {
                            listo.add(new JSONArray());
                        }
                    } else {
                        listo.add(new JSONArray());
                    }

                    listArray.add(listo);
                }
                for (int i = 0; i < destJsonArray.size(); i++) {
                    JSONObject destObj = destJsonArray.getJSONObject(i);
                    List<JSONArray> list = listArray.get(i);
                    // Each parent row gets its own run over a copy of the source in which the
                    // array at prePath keeps only that row's element, so nested paths resolve
                    // against the matching element; with prePath [orders] and two orders, row 1
                    // sees orders holding just the second order.
                    if (issz) {
                        for (int i1 = 0; i1 < destArray.size(); i1++) {

                            //复制数据源
                            JSONObject njsonData = sourceObject.clone();
                            //处理数据
                            dealDataFz(njsonData, prePath, i1);

                            // The child's path is this template's path plus the array key, so
                            // dealDataFz and dealArrayNullData in the child look one level deeper.
                            List<String> path =new ArrayList<>(prePath);
                            path.add(entry.getKey().toString());

                            arrayData = list.get(i1);
                            // The child runs in array mode with a new destObject and appends its
                            // rows to arrayData.
                            structExchange(JSONObject.toJSONString(destObj), njsonData, null, arrayData, true, path);
                        }
                    } else {
                        List<String> path =new ArrayList<>(prePath);
                        path.add(entry.getKey().toString());
                        // Example: template {"list":[{"n":"items->name"}]} with source items
                        // [{name:a},{name:b}] makes the child collect n=[a,b], which dealArrayData
                        // turns into rows {n:a} and {n:b}.
                        structExchange(JSONObject.toJSONString(destObj), sourceObject, null, list.get(i), true, path);
                    }
                }

                //将数据合并
                List<JSONArray> zhsj = new ArrayList<>();
                // zhsj[r] concatenates, in template-element order, the rows each element produced
                // for parent row r; if two element templates give 2 and 1 rows for row 0, zhsj[0]
                // holds 3 rows.
                for (int i = 0; i < listArray.size(); i++) {
                    for (int i1 = 0; i1 < listArray.get(i).size(); i1++) {
                        if (zhsj.size() > i1) {
                            zhsj.get(i1).addAll(listArray.get(i).get(i1));
                        } else {
                            zhsj.add(new JSONArray().fluentAddAll(listArray.get(i).get(i1)));
                        }
                    }
                }

                if (!issz) {
                    // putIfAbsent keeps a value that is already stored under this key; an empty
                    // template array gives an empty array.
                    destObject.putIfAbsent(entry.getKey().toString(), CollectionUtils.isNotEmpty(zhsj) ? zhsj.get(0) : new JSONArray());
                } else {
                    // Each parent row receives its own merged list; an empty template array leaves
                    // zhsj empty, so every row gets that same empty list.
                    for (int i1 = 0; i1 < destArray.size(); i1++) {
                        if (CollectionUtils.isNotEmpty(zhsj)) {
                            ((JSONObject) destArray.get(i1)).put(entry.getKey().toString(), zhsj.get(i1));
                        } else {
                            ((JSONObject) destArray.get(i1)).put(entry.getKey().toString(), zhsj);
                        }
                    }
                }
            } else if (json instanceof org.json.JSONObject) {
                // The child object is stored first and then filled by the recursive call, which
                // always runs outside array mode; in array mode dealArrayData later puts this same
                // object into every row.
                JSONObject jsonData = new JSONObject();
                destObject.put(entry.getKey().toString(), jsonData);
                tempPrePath = entry.getKey().toString();
                List<String> tempPrePathList = new ArrayList<>();
                if(CollectionUtils.isNotEmpty(prePath)){
                    tempPrePathList.addAll(prePath);
                }

                tempPrePathList.add(tempPrePath);
                structExchange(entry.getValue().toString(), sourceObject, jsonData, null, false, tempPrePathList);
            } else {
                // A "(" after the first character marks a function call. The last call with no
                // call inside its parentheses runs first, its result is written back into the text
                // as a "constant->" argument, and the loop ends when the outermost call has run.
                // For "upper(concat(a->b,constant->x))", concat runs, the text becomes
                // "upper(constant->R)", then upper runs on R.
                if (((String) entry.getValue()).indexOf("(") > 0) {
                    String entryvalue = (String) entry.getValue();
                    // Holds the outermost call's result, which the key receives; it stays null if
                    // the first call cannot be resolved.
                    Object resultObject = null;
                    while (entryvalue.indexOf("(") > 0) {
                        List<String> paramList = getParamFromString(entryvalue);
                        String paramString = getParamString(entryvalue);
                        String method = getMethodName(entryvalue);
                        String resultString;

                        if (StringUtils.isNotBlank(method)) {
                            AbstractFunction function = getAbstractClass(method);
                            // Parameters are split on commas with all spaces removed; an empty
                            // argument list still gives one empty-string parameter, which is
                            // looked up as a path.
                            List param = new ArrayList<>();
                            if (CollectionUtils.isNotEmpty(paramList)) {
                                for (String paramStr : paramList) {
                                    List<String> pathArray = new ArrayList(Arrays.asList(paramStr.split("->")));
                                    // A parameter is a literal only when splitting on "->" gives
                                    // exactly "constant" and one value; a literal containing "->"
                                    // is read as a source path instead.
                                    if (pathArray.size() == 2 && StringUtils.equals(pathArray.get(0), "constant")) {
                                        param.add(pathArray.get(1));
                                    } else {
                                        // The parameter becomes its text with placeholders
                                        // resolved; if "${" is present but the pattern never
                                        // matches, for example with a one-character name, it
                                        // becomes an empty string.
                                        if (paramStr.indexOf("${") >= 0) {
                                            resultString = "";
                                            String replacedStr = paramStr;
                                            Pattern pattern = Pattern.compile(PARAMETER);
                                            Matcher matcher = pattern.matcher(paramStr);
                                            while (matcher.find()) {
                                                // Each match replaces its placeholder in the text
                                                // left by the earlier replacements, so every
                                                // placeholder is resolved.
                                                resultString = replacedStr = replacedStr.replace(matcher.group(0),
                                                        (StringUtils.isNotBlank(env.getProperty(matcher.group(1)))) ? env.getProperty(matcher.group(1)) : "");
                                            }
                                            param.add(resultString);
                                        } else {
                                            // Source paths go through getStringFromJsonObject, so
                                            // functions receive text values as they are and other
                                            // values as JSON text.
                                            param.add(getStringFromJsonObject(sourceObject, pathArray));
                                        }
                                    }
                                }
                            }

                            if (function != null) {

                                Object result = function.run(param);
                                if (result instanceof String) {

                                    // If another "(" remains once this call's argument text is
                                    // removed, the call sits inside an outer one and is replaced
                                    // by its result as a literal argument; otherwise its result
                                    // becomes the key's value.
                                    if (entryvalue.replace(paramString, "").indexOf("(") > 0) {
                                        entryvalue = entryvalue.replace(method + paramString, "constant->" + result);
                                    } else {
                                        entryvalue = (String) result;
                                        resultObject = result;
                                    }
                                } else {

                                    // Non-string results follow the same choice and are embedded
                                    // through toString when nested; a null final result stores
                                    // null and the emptied text ends the loop.
                                    if (entryvalue.replace(paramString, "").indexOf("(") > 0) {
                                        entryvalue = entryvalue.replace(method + paramString, "constant->" + result);
                                    } else if (result != null) {
                                        entryvalue = result.toString();
                                        resultObject = result;
                                    } else {
                                        entryvalue = "";
                                        resultObject = null;
                                    }
                                }
                                System.out.println("method = " + method + "; param =" + paramList.toString());
                            } else {
                                // An unknown function name is logged and ends the loop, leaving
                                // any earlier result in place.
                                log.info("未定义函数：" + method);
                                entryvalue = "";
                            }
                        } else {

                            // Text with "(" but no name-plus-parentheses pattern yields a blank
                            // method and ends the loop.
                            entryvalue = "";
                        }
                    }
                    destObject.put(entry.getKey().toString(), resultObject);
                } else {
                    // Placeholder text keeps its surrounding characters: "${app.name}-v" with
                    // app.name=svc gives "svc-v"; if "${" is present but nothing matches the
                    // pattern, the key gets an empty string.
                    if (((String) entry.getValue()).indexOf("${") >= 0) {
                        String resultString = "";
                        String replacedStr = entry.getValue().toString();
                        Pattern pattern = Pattern.compile(PARAMETER);
                        Matcher matcher = pattern.matcher(entry.getValue().toString());
                        while (matcher.find()) {
                            // As with parameters, every placeholder is replaced in turn, and a
                            // property that is missing or blank is replaced by an empty string.
                            resultString = replacedStr = replacedStr.replace(matcher.group(0),
                                    (StringUtils.isNotBlank(env.getProperty(matcher.group(1)))) ?
                                            env.getProperty(matcher.group(1)) : "");
                        }
                        destObject.put(entry.getKey().toString(), resultString);
                    } else {
                        // Plain text is a path of "->"-separated keys, unless its first segment is
                        // "constant", in which case the second segment is stored as a literal.
                        List<String> pathArray = new ArrayList(Arrays.asList(entry.getValue().toString().split("->")));

                        if (StringUtils.equals(pathArray.get(0), "constant")) {
                            destObject.put(entry.getKey().toString(), pathArray.get(1));
                        } else {
                            // In array mode every value along the path is collected into a list
                            // that fans out over arrays, and dealArrayData later spreads the list
                            // over rows; outside it a single value is read, with "[n]" segments
                            // selecting an element.
                            if (issz) {
                                destObject.put(entry.getKey().toString(), getAllValuesFromJsonObject(sourceObject, pathArray));
                            } else {
                                destObject.put(entry.getKey().toString(), getObjectFromJsonObject(sourceObject, pathArray));
                            }
                        }
                    }
                }
            }
        }

        //处理数组情况
        if (issz && zhKey.size() == 0 && !zhDeal) {
            // No array keys were queued in array mode, so the rows are built here from the
            // collected lists; when rows were built inside the loop this step is skipped.
            dealArrayData(destObject, destArray);
        }

        // In array mode the returned object holds the collected lists, not the rows.
        return destObject;
    }

    /**
     * 校验json数据
     *
     * @param source 数据源
     * @param destination 目标结构
     * @return 校验结果.
     */
    @Override
    public Map checkJsons(String source, String destination) {
        // An empty map means every path the template references exists in the source.
        Map result = new HashMap<>();
        if (StringUtils.isAnyBlank(source, destination)) {
            result.put("error", "post请求，两参数不能为空");
            return result;
        }
        JSONObject sourceObject = JSON.parseObject(source);
        JSONObject destinationObject = JSON.parseObject(destination);
        Set<String> sourceSet = new HashSet<>();
        // withObject=true also records the paths of object and array keys themselves, so template
        // paths that point at a whole structure are accepted.
        this.getAllJsonKeys(sourceObject, "", sourceSet, true);
        Set<String> destinationSet = new HashSet<>();
        // Template paths come back with "[n]" indexes removed, matching the index-free form that
        // getAllJsonKeys produces.
        this.getAllJsonValues(sourceObject, destinationObject, destinationSet);

        for (String destinationString : destinationSet) {
            if (!sourceSet.contains(destinationString)) {
                // Each missing path overwrites the same "error" entry, so only one missing path is
                // reported, and which one depends on HashSet iteration order.
                result.put("error", "无法找到对应" + destinationString + "的字段！");
            }
        }
        return result;
    }

    /**
     * 获取Json内Key
     *
     * @param jsonObject 目标对象
     * @param baseString 目标对象名称
     * @param keySet     key值
     * @return 所有key值集合.
     */
    @Override
    public Set<String> getAllJsonKeys(JSONObject jsonObject, String baseString, Set<String> keySet, Boolean withObject) {
        // Builds paths such as "order->items->name"; for arrays only the first element is
        // descended into, so keys present only in later elements are not listed.
        if (StringUtils.isBlank(baseString)) {
            baseString = "";
        }
        Iterator sourceIter = jsonObject.entrySet().iterator();
        while (sourceIter.hasNext()) {
            Map.Entry entry = (Map.Entry) sourceIter.next();
            // Appends the "->" separator only when baseString is non-empty and does not already
            // end with it, which happens on the first entry of each call.
            if (StringUtils.isNotBlank(baseString) && (baseString.length() != baseString.lastIndexOf("->") + 2 || baseString.lastIndexOf("->") == -1)) {
                baseString += "->";
            }
            // Null, blank, "[]" and "{}" values are leaves and are recorded without looking
            // inside.
            if (null == entry.getValue() || StringUtils.isBlank(entry.getValue().toString())
                    || StringUtils.equals(entry.getValue().toString(), "[]")
                    || StringUtils.equals(entry.getValue().toString(), "{}")) {
                keySet.add(baseString + entry.getKey());
            } else {

                Object json = "";
                // 判断是否是对象串
                StringBuilder jsonStringBuilder = new StringBuilder();
                // The value is serialized with nulls kept and rebuilt through nextClean, which
                // drops whitespace. Leading separator and quote characters are skipped until the
                // first other character, and the rest is classified by nextValue. The string value
                // abc serializes with quotes, loses its opening quote and is classified as a
                // scalar.
                JSONTokener jsonTokener = new JSONTokener(
                        JSON.toJSONString(entry.getValue(), SerializerFeature.WriteMapNullValue));
                Boolean flag = false;
                for (char c = jsonTokener.nextClean(); c != 0; c = jsonTokener.nextClean()) {
                    if (",:]}/\\\";=#".indexOf(c) < 0 || flag) {
                        jsonStringBuilder.append(c);
                        flag = true;
                    }
                }
                // A value made only of those characters, such as "::", leaves nothing to classify
                // and raises AppException.
                if (StringUtils.isBlank(jsonStringBuilder)) {
                    throw new AppException("value值不能完全由特殊字符组成");
                }
                json = new JSONTokener(jsonStringBuilder.toString()).nextValue();

                if (json instanceof org.json.JSONObject) {
                    JSONObject destJsonObject = null;
                    // If fastjson cannot reparse the text as an object, the exception is swallowed
                    // and the key is recorded as a leaf.
                    try {
                        destJsonObject = JSONObject
                                .parseObject(JSON.toJSONString(entry.getValue(), SerializerFeature.WriteMapNullValue));
                    } catch (Exception e) {
                    }
                    if (destJsonObject != null) {
                        if (withObject) {
                            keySet.add(baseString + entry.getKey());
                        }
                        getAllJsonKeys(destJsonObject, baseString + entry.getKey(), keySet, withObject);
                    } else {
                        keySet.add(baseString + entry.getKey());
                    }

                } else if (json instanceof org.json.JSONArray) {
                    JSONArray destJsonArray = null;
                    try {
                        destJsonArray = JSONArray
                                .parseArray(JSON.toJSONString(entry.getValue(), SerializerFeature.WriteMapNullValue));
                    } catch (Exception e) {
                    }
                    if (destJsonArray != null) {
                        // Only element 0 decides the shape: an object there is descended into, and
                        // anything else makes the key a leaf.
                        Object destObject = destJsonArray.getObject(0, Object.class);
                        if (destObject instanceof JSONObject) {
                            JSONObject destJsonObject = destJsonArray.getJSONObject(0);

                            if (withObject) {
                                keySet.add(baseString + entry.getKey());
                            }
                            getAllJsonKeys(destJsonObject, baseString + entry.getKey(), keySet, withObject);
                        } else {
                            keySet.add(baseString + entry.getKey());
                        }
                    } else {
                        keySet.add(baseString + entry.getKey());
                    }

                } else {
                    keySet.add(baseString + entry.getKey());
                }
            }
        }

        return keySet;
    }

    /**
     * 获取目标结构中引用的数据源路径
     *
     * @param sourceObject    对象数据
     * @param jsonObject      对象数据
     * @param destinationSet   目标对象集合
     * @return 所有目标key值集合.
     */
    public Set<String> getAllJsonValues(JSONObject sourceObject, JSONObject jsonObject, Set<String> destinationSet) {
        // Walks a template and collects every source path it references, in the same "->" form as
        // getAllJsonKeys; sourceObject is only passed down and never read.
        Iterator sourceIter = jsonObject.entrySet().iterator();
        // Indexes like "[0]" are stripped, so "items[0]->name" is recorded as "items->name".
        String regex = "\\[([0-9]+)\\]";
        Pattern comp = Pattern.compile(regex);

        while (sourceIter.hasNext()) {
            Map.Entry entry = (Map.Entry) sourceIter.next();
            Object json = "";
            if (StringUtils.isNotBlank(entry.getValue().toString())) {
                json = new JSONTokener(entry.getValue().toString()).nextValue();
            }

            if (json instanceof org.json.JSONObject) {
                JSONObject destJsonObject = JSONObject.parseObject(entry.getValue().toString());
                getAllJsonValues(sourceObject, destJsonObject, destinationSet);
            } else if (json instanceof org.json.JSONArray) {
                // Only the first element template of an array is inspected; an empty array
                // contributes nothing.
                JSONArray destJsonArray = JSONArray.parseArray(entry.getValue().toString());
                if (CollectionUtils.isEmpty(destJsonArray)) {
                    continue;
                }
                JSONObject destObject = destJsonArray.getJSONObject(0);
                getAllJsonValues(sourceObject, destObject, destinationSet);
            } else {
                if (entry.getValue().toString().indexOf("(") > 0) {
                    String entryvalue = (String) entry.getValue();

                    while (entryvalue.indexOf("(") > 0) {
                        List<String> paramList = getParamFromString(entryvalue);
                        String paramString = getParamString(entryvalue);
                        String method = getMethodName(entryvalue);


                        if (StringUtils.isNotBlank(method)) {
                            if (CollectionUtils.isNotEmpty(paramList)) {
                                for (String paramStr : paramList) {
                                    // Only parameters containing "constant->" are skipped as
                                    // literals; "${...}" parameters are recorded as paths like any
                                    // other.
                                    if (paramStr.indexOf("constant->") < 0) {
                                        String destinationString = paramStr;
                                        Matcher matcher = comp.matcher(destinationString);
                                        while (matcher.find()) {
                                            destinationString = destinationString.replace(matcher.group(0), "");
                                        }
                                        if(StringUtils.isNotEmpty(destinationString)){
                                            destinationSet.add(destinationString);
                                        }

                                    }
                                }
                            }

                            // A nested call is replaced by a dummy literal so the outer call's
                            // parameters are examined next; reaching the outermost call ends the
                            // loop.
                            if (entryvalue.replace(paramString, "").indexOf("(") > 0) {
                                entryvalue = entryvalue.replace(method + paramString, "constant->00");
                                System.out.println("method = " + method + "; param =" + paramList.toString());
                            } else {

                                break;
                            }
                        } else {
                            entryvalue = "";
                        }
                    }

                } else {
                    // Any scalar without "constant->", including "${...}" text, is recorded as a
                    // path.
                    if (entry.getValue().toString().indexOf("constant->") < 0) {
                        String destinationString = entry.getValue().toString();
                        Matcher matcher = comp.matcher(destinationString);
                        while (matcher.find()) {
                            destinationString = destinationString.replace(matcher.group(0), "");
                        }
                        if(StringUtils.isNotEmpty(destinationString)){
                            destinationSet.add(destinationString);
                        }

                    }

                }

            }
        }
        return destinationSet;
    }

    /**
     * 根据 list 获取数据源JSON的值
     *
     * @param sourceObject 目标对象
     * @param pathArray    key值
     * @return 当前value.
     */
    @Override
    public String getStringFromJsonObject(JSONObject sourceObject, List<String> pathArray) {

        // The path list is copied so that removing segments leaves the caller's list unchanged; a
        // null source is treated as an empty object, so a missing branch ends in a lookup on an
        // empty object.
        List<String> array = new ArrayList<>(pathArray);
        JSONObject object;
        if (sourceObject != null) {
            object = new JSONObject(sourceObject);
        } else {
            object = new JSONObject();
        }
        // One segment is consumed per call until one remains.
        if (pathArray.size() > 1) {

            String regex = "\\[([0-9]+)\\]";
            Pattern comp = Pattern.compile(regex);
            // A segment like "items[1]" selects element 1 of array items, and if several indexes
            // appear only the last is used; a missing or empty array continues with an empty
            // object.
            Matcher matcher = comp.matcher(array.get(0));


            String data = "";
            String match = "";
            //指定数组获取
            while (matcher.find()) {
                match = matcher.group(0);
                data = matcher.group(1);
            }
            if (StringUtils.isNotBlank(data)) {
                if (CollectionUtils.isNotEmpty(object.getJSONArray(array.get(0).replace(match, "")))) {
                    object = object.getJSONArray(array.get(0).replace(match, "")).getJSONObject(Integer.parseInt(data));
                } else {
                    object = new JSONObject();
                }

            } else {

                // Without an index, an array gives its first element, an object gives itself, and
                // anything else gives null.
                object = baseGetJsonObject(object, array.get(0));
            }
            array.remove(0);

            return getStringFromJsonObject(object, array);
        } else {
            // At the last segment, text is returned as it is and any other value as fastjson JSON
            // text; with source {"items":[{"name":"a"},{"name":"b"}]} and path [items[1], name]
            // the result is "b".
            if (object.get(array.get(0)) instanceof String) {
                return object.getString(array.get(0));
            }
            return JSONObject.toJSONString(object.get(array.get(0)));
        }
    }

    /**
     * 根据 list 获取数据源JSON的值
     *
     * @param sourceObject 目标对象
     * @param pathArray    key值
     * @return 所有value.
     */
    public List<Object> getAllValuesFromJsonObject(JSONObject sourceObject, List<String> pathArray) {
        // Unlike the other lookups this fans out: every array met before the last segment
        // contributes one result per element. Path [items,name] over items [{name:a},{name:b}]
        // gives [a,b], and a missing key gives a list holding one null. "[n]" segments are not
        // parsed here and are looked up as literal keys.
        List<Object> valueList = new ArrayList<>();

        List<String> array = new ArrayList<>(pathArray);
        JSONObject object;
        if (sourceObject != null) {
            object = new JSONObject(sourceObject);
        } else {
            object = new JSONObject();
        }
        if (pathArray.size() > 1) {

            // 判断是否是数组
            if (object.get(array.get(0)) instanceof JSONArray) {
                JSONArray objectArray = object.getJSONArray(array.get(0));

                array.remove(0);

                // Each element is read as an object and the rest of the path is applied to it.
                for (int i = 0; i < objectArray.size(); i++) {
                    valueList.addAll(getAllValuesFromJsonObject(objectArray.getJSONObject(i), array));
                }
            } else {
                object = object.getJSONObject(array.get(0));
                array.remove(0);

                valueList.addAll(getAllValuesFromJsonObject(object, array));
            }

        } else {

            valueList.add(object.get(array.get(0)));
        }
        return valueList;
    }

    /**
     * 根据 list 获取数据源JSON的值
     *
     * @param sourceObject 目标对象
     * @param pathArray    key值
     * @return 当前value.
     */
    public Object getObjectFromJsonObject(JSONObject sourceObject, List<String> pathArray) {

        // Takes the same steps as getStringFromJsonObject, including "[n]" selection and the first
        // element of unindexed arrays, but returns the final value unconverted, so numbers,
        // objects, arrays and null pass through.
        List<String> array = new ArrayList<>(pathArray);
        JSONObject object;
        if (sourceObject != null) {
            object = new JSONObject(sourceObject);
        } else {
            object = new JSONObject();
        }
        if (pathArray.size() > 1) {

            String regex = "\\[([0-9]+)\\]";
            Pattern comp = Pattern.compile(regex);
            Matcher matcher = comp.matcher(array.get(0));


            String data = "";
            String match = "";
            //指定数组获取
            while (matcher.find()) {
                match = matcher.group(0);
                data = matcher.group(1);
            }
            if (StringUtils.isNotBlank(data)) {
                if (CollectionUtils.isNotEmpty(object.getJSONArray(array.get(0).replace(match, "")))) {
                    object = object.getJSONArray(array.get(0).replace(match, "")).getJSONObject(Integer.parseInt(data));
                } else {
                    object = new JSONObject();
                }

            } else {

                object = baseGetJsonObject(object, array.get(0));
            }
            array.remove(0);

            return getObjectFromJsonObject(object, array);
        } else {

            return object.get(array.get(0));
        }
    }

    /**
     * Creates empty rows for an array template whose keys are all array templates. It walks path
     * through the source, stepping into element 0 of intermediate arrays; if the value at the
     * final key is an array its length is the row count, otherwise one row is made. With path
     * [orders] and three orders, three empty objects are appended.
     */
    private void dealArrayNullData(JSONObject sourceObject, JSONArray destArray, List<String> path) {
        JSONObject dealJson = sourceObject;
        int size = 1;
        for (int i = 0; i < path.size(); i++) {
            Object object = dealJson.get(path.get(i));
            if (object instanceof JSONArray) {
                if (i + 1 == path.size()) {
                    size = ((JSONArray) object).size();
                } else {
                    dealJson = ((JSONArray) object).getJSONObject(0);
                }
            } else {
                dealJson = (JSONObject) object;
            }
        }
        for (int j = 0; j < size; j++) {
            destArray.add(new JSONObject());
        }
    }

    /**
     * Turns the collected lists in destObject into rows appended to destArray. The row count is
     * the longest list, at least 1. Row j takes element j of each list, or element 0 if that list
     * is shorter, or an empty string if it is empty, and non-list values go into every row. For
     * example {n:[a,b],c:[x],t:k} gives {n:a,c:x,t:k} and {n:b,c:x,t:k}.
     */
    private void dealArrayData(JSONObject destObject, JSONArray destArray) {
        Set<Map.Entry<String, Object>> dest = destObject.entrySet();
        //定义数组大小
        int i = 1;
        for (Map.Entry<String, Object> destEntry : dest) {
            if (destEntry.getValue() instanceof List) {
                int size = ((List) destEntry.getValue()).size();
                if (size > i) {
                    i = size;
                }
            }
        }

        for (int j = 0; j < i; j++) {

            JSONObject zhJson = new JSONObject();
            for (Map.Entry<String, Object> destEntry : dest) {
                if (destEntry.getValue() instanceof List) {
                    List<?> list = (List) destEntry.getValue();
                    if (list.size() >= j + 1) {
                        zhJson.put(destEntry.getKey(), list.get(j));
                    } else {
                        if(CollectionUtils.isNotEmpty(list)){
                            zhJson.put(destEntry.getKey(), list.get(0));
                        }else{
                            zhJson.put(destEntry.getKey(), "");
                        }

                    }
                } else {
                    zhJson.put(destEntry.getKey(), destEntry.getValue());
                }
            }
            destArray.add(zhJson);
        }
    }

    /**
     * Trims the source copy so that the array at the end of path holds only the element at index;
     * intermediate arrays are descended through their first element.
     */
    private void dealDataFz(JSONObject destObject, List<String> path, int index) {
        JSONObject dealJson = destObject;
        for (int i = 0; i < path.size(); i++) {
            Object object = dealJson.get(path.get(i));
            if (object instanceof JSONArray) {
                // Each array along the path is replaced in its parent by a clone before anything
                // is changed; at the last segment the clone is emptied and refilled with that one
                // element, so index 1 of [o1,o2,o3] leaves [o2].
                object = ((JSONArray) object).clone();
                dealJson.put(path.get(i), object);
                if (i + 1 == path.size()) {
                    JSONObject mData = ((JSONArray) object).getJSONObject(index);
                    ((JSONArray) object).fluentClear().add(mData);
                } else {
                    dealJson = ((JSONArray) object).getJSONObject(0);
                }
            } else {
                if (object != null) {
                    // The clone is stored back into the parent, so later changes stay in the copy
                    // of the data. A missing key leaves dealJson where it was, so the next segment
                    // is looked up at the same level.
                    object = ((JSONObject) object).clone();
                    dealJson.put(path.get(i), object);
                    dealJson = (JSONObject) object;
                }
            }
        }
    }

    /**
     * 获取方法内参数
     *
     * @param dataString 方法字符串
     * @return 参数集合.
     */
    private List<String> getParamFromString(String dataString) {
        // Picks the last parenthesised group with no call inside it, then removes its spaces and
        // parentheses and splits it on commas; "f(g(a, b),c)" yields ["a","b"].
        String data = "";
        String regex = "\\((:?.(?!\\())*?\\)";
        Pattern comp = Pattern.compile(regex);
        Matcher matcher = comp.matcher(dataString);

        while (matcher.find()) {
            data = matcher.group(0).replace(" ", "").replace("(", "").replace(")", "");
        }
        return Arrays.asList(data.split(","));
    }

    /**
     * 获取方法内参数串
     *
     * @param dataString 方法字符串
     * @return 参数串.
     */
    private String getParamString(String dataString) {
        // Matches the same group as getParamFromString but returns it verbatim, parentheses and
        // spaces included, so callers can find and replace it in the original text.
        String data = "";
        String regex = "\\((:?.(?!\\())*?\\)";
        Pattern comp = Pattern.compile(regex);
        Matcher matcher = comp.matcher(dataString);

        while (matcher.find()) {
            data = matcher.group(0);
        }
        return data;
    }

    /**
     * 获取方法名称
     *
     * @param dataString 方法字符串
     * @return 方法名字符.
     */
    private String getMethodName(String dataString) {
        // Returns the last identifier directly followed by parentheses with no parentheses inside
        // them, so "upper(concat(a->b))" gives "concat"; text with no such call gives an empty
        // string.
        String data = "";
        String regex = "([_a-zA-Z]+[_a-zA-Z0-9]*)([(]([^()]*)[)])";
        Pattern comp = Pattern.compile(regex);
        Matcher matcher = comp.matcher(dataString);

        while (matcher.find()) {
            data = matcher.group(1);
        }
        return data;
    }

    /**
     * 获取方法实现类
     *
     * @param methodname 方法名称
     * @return 实现类.
     */
    private AbstractFunction getAbstractClass(String methodname) {
        // Returns null for a name not in the map, which structExchange logs before it stops
        // evaluating that value.
        Map<String, AbstractFunction> result = getMethodDelegate.getMap();
        return MapUtils.getObject(result, methodname) == null ? null : result.get(methodname);
    }

    /**
     * Used for unindexed path segments: an array gives element 0, an object gives itself, and a
     * missing or scalar value gives null, which the path lookups then treat as an empty object.
     */
    private JSONObject baseGetJsonObject(JSONObject sourceobject, String key) {
        if (sourceobject.get(key) != null && sourceobject.get(key) instanceof JSONArray) {
            return sourceobject.getJSONArray(key).getJSONObject(0);
        } else if (sourceobject.get(key) != null && sourceobject.get(key) instanceof JSONObject) {
            return sourceobject.getJSONObject(key);
        } else {
            return null;
        }
    }

    /**
     * Descends through objects while more than two segments remain, then reads only the first of
     * the last two, so the final segment is never used. An array there is returned as it is, a
     * single object is wrapped in a new one-element array, and anything else gives null; path
     * [a,b,c] returns the value at a->b.
     */
    @Override
    public JSONArray getArrayFromJsonObject(JSONObject sourceObject, List<String> pathArray) {

        List<String> array = new ArrayList<>(pathArray);
        JSONObject object = new JSONObject(sourceObject);
        if (pathArray.size() > 2) {
            object = object.getJSONObject(array.get(0));

            array.remove(0);

            return getArrayFromJsonObject(object, array);
        } else {
            if (object.get(array.get(0)) != null && object.get(array.get(0)) instanceof JSONArray) {

                return object.getJSONArray(array.get(0));
            } else if (object.get(array.get(0)) != null && object.get(array.get(0)) instanceof JSONObject) {
                JSONArray res = new JSONArray();
                res.add(object.get(array.get(0)));
                return res;
            } else {
                return null;
            }
        }

    }


}
