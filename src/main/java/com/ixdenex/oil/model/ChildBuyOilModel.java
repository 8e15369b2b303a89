package com.ixdenex.oil.model;

/**
 * 求购，求供子页面下载汽油柴油液化气的item数据对象
 */
public class ChildBuyOilModel {
}
