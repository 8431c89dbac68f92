/*
 * Spring type filter for component scanning. It accepts a class when its fully qualified name
 * starts with either package prefix below and rejects every other class.
 */
package com.torrerio.api.common.core.config;

import java.io.IOException;

import org.springframework.core.type.ClassMetadata;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.core.type.filter.TypeFilter;

/**
 * 匹配mybatis和magic包下的类
 */
public class FilterCustom implements TypeFilter {

    private static final String MYBATIS_PATH = "com.torrerio.api.common.mybatis";
    private static final String MAGIC_PATH = "com.torrerio.api.common.magic";
    @Override
    public boolean match(MetadataReader metadataReader, MetadataReaderFactory metadataReaderFactory) throws IOException {
        ClassMetadata classMetadata = metadataReader.getClassMetadata();

        // Matching is a plain string prefix, so a sibling package whose name merely begins with
        // one of these strings would match too.
        String className = classMetadata.getClassName();
        if (className.startsWith(MYBATIS_PATH)) {
            return true;
        }
        if (className.startsWith(MAGIC_PATH)) {
            return true;
        }
        return false;
    }
}
