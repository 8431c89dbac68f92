package com.torrerio.api.expand.function;

import java.util.List;

/**
 * 结构转换模板函数，由宿主以Spring bean提供，模板中以bean名称调用
 */
public interface AbstractFunction {

    /**
     * @param params 模板中解析出的参数
     * @return 函数结果
     */
    Object run(List params);
}
