/*
 * Turns a server's JSON reply into a NetResponse, parsing its result member separately into the
 * caller's class or a list of it. extractContext finds the text of a named member by scanning
 * characters. parseResponseJSON cuts that text out of the reply, parses the remaining envelope as
 * a NetResponse, then parses the cut-out value and stores it as the result.
 */
package com.zalrivo.aframework.network;

import com.alibaba.fastjson.JSON;
import com.zalrivo.aframework.utils.JsonValidator;

public class ResultParser {

    /**
     * 解析服务端返回的JSON
     *
     * @param sourceInfo
     * @return
     * @throws Exception
     */

    public static NetResponse parseResponseJSON(String sourceInfo, Class<?> resultClass, boolean isArray) throws Exception {
        NetResponse sr = null;
        JsonValidator jv = new JsonValidator();

        if (!jv.validate(sourceInfo)) {
            sr = new NetResponse();
            // Text that fails validation yields a response with only code -9 set.
            sr.setCode(-9);
        } else {
            // 判断是否有result字段
            int startIndex = sourceInfo.indexOf("\"result\"");
            if (startIndex < 0) {
                sr = JSON.parseObject(sourceInfo, NetResponse.class);
            } else {
                // 先取出result部分
                String paraString = extractContext(sourceInfo, "result");
                // 后解析
                String requestInfoNoPara = sourceInfo.replace(paraString, "");
                // 替换解析后的json单字符串循环问题
                requestInfoNoPara = requestInfoNoPara.replace("{,", "{").replace(",,", ",");
                // Removing the member leaves a stray comma, which the replaces above repair:
                // {"code":0,"result":{"a":1},"msg":"x"} becomes {"code":0,,"msg":"x"} and then
                // {"code":0,"msg":"x"}.
                sr = JSON.parseObject(requestInfoNoPara, NetResponse.class);
                // The value starts after the first colon in the extracted text, which is the one
                // following the key.
                sr.setResult(isArray ? JSON.parseArray(paraString.substring(paraString.indexOf(":") + 1), resultClass) : JSON.parseObject(paraString.substring(paraString.indexOf(":") + 1), resultClass));
            }
        }
        return sr;


    }

    /**
     * 解析指定JSON，查找指定属性
     *
     * @param sourceInfo
     * @param fieldName
     * @return
     */
    static String extractContext(String sourceInfo, String fieldName) {
        String charLeft;
        String charRight;
        // 找到指定的目标数据，并截取，找到引号，以便过滤
        int startIndex = sourceInfo.indexOf("\"" + fieldName + "\"");
        // 此处需要先做特殊判断，是否为0
        int endIndex = 0;

        // 临时变量
        String charTemp;
        // Depth of the opening bracket kind. It starts at 1 for the value's own bracket, and the
        // scan stops when it returns to 0.
        int flag = 1;

        /** 找到右括号 flag为0则为与result同级括号 */
        int valueIndex = sourceInfo.indexOf(":", fieldName.length() + startIndex + 2) + 1;
        // The search for the colon starts just past the key's closing quote (startIndex plus the
        // key length plus two quotes), and white space after the colon is skipped.
        while (Character.isWhitespace(sourceInfo.charAt(valueIndex))) {
            valueIndex++;
        }
        charLeft = sourceInfo.substring(valueIndex, valueIndex + 1);

        // charLeft is the first character of the value, after the key's colon and any white
        // space. The returned text runs from the key's opening quote through the end of the
        // value.
        if (charLeft.equals("{")) {
            charRight = "}";
            // The search starts just past the opening bracket.
            for (int i = valueIndex + 1; i < sourceInfo.length(); i++) {
                charTemp = sourceInfo.substring(i, i + 1);
                // Only the same bracket kind is counted, so in "result":{"a":[1]} the scan ends at
                // the final }.
                if (charTemp.equals(charLeft)) {
                    flag++;
                }
                if (charTemp.equals(charRight)) {
                    flag--;
                }

                if (flag == 0) {
                    endIndex = i;
                    break;
                }
            }
        } else if (charLeft.equals("[")) {
            charRight = "]";
            for (int i = valueIndex + 1; i < sourceInfo.length(); i++) {
                charTemp = sourceInfo.substring(i, i + 1);
                if (charTemp.equals(charLeft)) {
                    flag++;
                }
                if (charTemp.equals(charRight)) {
                    flag--;
                }

                if (flag == 0) {
                    endIndex = i;
                    break;
                }
            }
        } else if (!charLeft.equals("\"")) {
            // 根据分隔，获得整句
            endIndex = valueIndex;
            // Bare values such as numbers, true or null end before the next } or comma: for
            // "result":12} the scan stops at } and steps back to 2.
            do {
                endIndex++;
                charTemp = sourceInfo.substring(endIndex, endIndex + 1);
            } while (!charTemp.equals("}") && !charTemp.equals(","));
            endIndex--;
        } else {
            // A string value ends at the next double quote after its opening one.
            endIndex = valueIndex + 1;
            endIndex = sourceInfo.indexOf("\"", endIndex);
        }

        // 替换并赋值
        return sourceInfo.substring(startIndex, endIndex + 1);
    }

}
