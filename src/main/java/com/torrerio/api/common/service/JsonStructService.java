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
     * @param sourceJson
     * @param targetJson
     * @param runningJson
     * @return
     */
    JSONObject structExchange(String sourceJson, JSONObject targetJson, JSONObject runningJson);

    /**
     *前后json 结构交换
     * @param sourceJson  需要交换到的目标数据结构json
     * @param targetJson  被交换的json
     * @param runningJson 运行交换的json 不停增删改参数字段的json
     * @param removedKeySet 需要删除的字段
     * @param outBolean 是否移除非obj字段 （obj模式下） false或者null 表示非obj模式下
     *                  true表达对象模式下，是否把不符合接口定义的json字段删除
     * @param objPathArray 进行遍历的路径
     * @return
     */
    JSONObject structExchange(String sourceJson, JSONObject targetJson,JSONObject runningJson,
                              JSONArray removedKeySet, boolean outBolean, List<String> objPathArray);


    /**
     *传递一个json路径，返回该路径上的数组
     * @param targetJson
     * @param pathList
     * @return
     */
    JSONArray getArrayFromJsonObject(JSONObject targetJson,List<String> pathList);

    /**
     * json层级路径指定存在获取值
     * @param targetJson 目标json
     * @param pathList 从json第一层开始
     * @return
     */
    String getStringFromJsonObject(JSONObject targetJson,List<String> pathList);

    /**
     * 迭代Keys
     * @param object
     * @param curIndex 当前层次
     * @param jsonKeys
     * @param isExcuteArray 迭代数组的控制字段
     * @return
     */
    Set<String>  getAllJsonKeys( JSONObject object, String curIndex, Set<String> jsonKeys,
                                 Boolean isExcuteArray);


    /**
     * 检测json结构是否相同
     * @param rawJson
     * @param targetJson
     * @return
     */
    Map checkJsons(String rawJson, String targetJson);


}
