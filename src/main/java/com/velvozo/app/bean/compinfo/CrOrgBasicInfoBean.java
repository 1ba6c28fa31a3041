package com.velvozo.app.bean.compinfo;

//基本信息（301 的 basic 类型结果在 reg 中返回，此对象不带字段）
public class CrOrgBasicInfoBean {
}
