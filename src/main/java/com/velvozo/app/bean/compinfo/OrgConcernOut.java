package com.velvozo.app.bean.compinfo;

//企业关注输出（成功时服务端返回任意对象，不读取其中字段）
public class OrgConcernOut {
}
