package com.hopenebula.obf;

/**
 * 首页资讯文章（资讯服务不在此程序中，列表保持为空）
 */
public class Article {
}
