/*
 * Reports whether a string parses as JSON using fastjson; empty input and any parse exception both
 * give false.
 */
package com.zalrivo.aframework.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON格式校验
 *
 */
public class JsonValidator {

    public boolean validate(String text) {
        if (TextUtil.isEmpty(text)) {
            return false;
        }
        try {
            JSON.parse(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
