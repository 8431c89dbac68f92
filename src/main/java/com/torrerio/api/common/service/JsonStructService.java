package com.torrerio.api.common.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Json结构交换服务
 */
public interface JsonStructService {
    /**
     * 前后json 结构交换
     * @param destJson
     * @param sourceObject
     * @param destObject
     * @return
     */
    JSONObject structExchange(String destJson, JSONObject sourceObject, JSONObject destObject);

    /**
     *前后json 结构交换
     * @param destJson  需要交换到的目标数据结构json
     * @param sourceObject  被交换的json
     * @param destObject 运行交换的json 不停增删改参数字段的json
     * @param destArray 目标结构数组
     * @param issz 是否是数组
     * @param prePath 进行遍历的路径
     * @return
     */
    JSONObject structExchange(String destJson, JSONObject sourceObject,JSONObject destObject,
                              JSONArray destArray, boolean issz, List<String> prePath);


    /**
     *传递一个json路径，返回该路径上的数组
     * @param sourceObject
     * @param pathArray
     * @return
     */
    JSONArray getArrayFromJsonObject(JSONObject sourceObject,List<String> pathArray);

    /**
     * json层级路径指定存在获取值
     * @param sourceObject 目标json
     * @param pathArray 从json第一层开始
     * @return
     */
    String getStringFromJsonObject(JSONObject sourceObject,List<String> pathArray);

    /**
     * 迭代Keys
     * @param jsonObject
     * @param baseString 当前层次
     * @param keySet
     * @param withObject 是否同时收集对象和数组字段本身的key
     * @return
     */
    Set<String>  getAllJsonKeys( JSONObject jsonObject, String baseString, Set<String> keySet,
                                 Boolean withObject);


    /**
     * 检测json结构是否相同
     * @param source
     * @param destination
     * @return
     */
    Map checkJsons(String source, String destination);


}
