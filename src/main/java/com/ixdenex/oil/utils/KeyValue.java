/*
 * Static lookup tables that map numeric string codes to display names. They cover product kind
 * (oil or gas), oil products, gas products, standards, pick-up type, truck type and payment type.
 * Each table is built the first time it is used and is reused after that. The tables are TreeMaps,
 * so the list getters return names sorted by code string, and a lookup of an unknown code returns
 * null.
 */
package com.ixdenex.oil.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class KeyValue {
	/**
	 * Each table stays null until its init method first runs.
	 */
	private static Map<String, String> hashOil = null, hashGas = null;
	private static Map<String, String> hashKind = null;
	// 标准
	private static Map<String, String> hashStandard = null;
	private static Map<String, String> hashTruckType = null;
	private static Map<String, String> hashPaymentType = null;
	private static Map<String, String> hashPickType = null;

	/**
	 * Returns the shared map itself, so any change a caller makes shows up in every later lookup.
	 */
	public static Map<String, String> getKind() {
		initKind();
		return hashKind;
	}
	public static Map<String, String> getGas() {
		initKindGas();
		return hashGas;
	}
	public static Map<String, String> getStandard() {
		initStandard();
		return hashStandard;
	}
	public static Map<String, String> getOil() {
		initKindOil();
		return hashOil;
	}
	private static void initKindOil() {
		if (hashOil == null) {
			// TreeMap compares keys as strings, so with these one-digit codes the order is "1"
			// through "6". A code such as "10" would sort before "2".
			hashOil = new TreeMap<String, String>();
			hashOil.put("1", "柴油");
			hashOil.put("2", "汽油");
			hashOil.put("3", "燃料油");
			hashOil.put("4", "煤油");
			hashOil.put("5", "原油");
			hashOil.put("6", "其他油品");

		}
	}
	private static void initKindGas() {
		if (hashGas == null) {
			hashGas = new TreeMap<String, String>();
			hashGas.put("1", "LPG");
			hashGas.put("2", "LNG");
			hashGas.put("3", "丙烷");
			hashGas.put("4", "丁烷");
			hashGas.put("5", "丙烯");
			hashGas.put("6", "其他气体");

		}
	}


	private static void initKind() {
		if (hashKind == null) {
			hashKind = new TreeMap<String, String>();
			hashKind.put("1", "油类");
			hashKind.put("2", "气类");
		}
	}

	private static void initStandard() {
		if (hashStandard == null) {
			hashStandard = new TreeMap<String, String>();
			hashStandard.put("1", "国Ⅱ");
			hashStandard.put("2", "国Ⅲ");
			hashStandard.put("3", "国Ⅳ");
			hashStandard.put("4", "国Ⅴ");
			hashStandard.put("5", "非国标");
			hashStandard.put("6", "国标");
			hashStandard.put("7", "普通");
		}
	}

	private static void initPickType() {
		if (hashPickType == null) {
			hashPickType = new TreeMap<String, String>();
			hashPickType.put("1", "自提");
			hashPickType.put("2", "送货");
		}
	}

	/**
	 * Unlike the other init methods, this one rebuilds the table on every call, so its callers
	 * check for null first.
	 */
	private static void initTruckType() {
		hashTruckType = new TreeMap<String, String>();
		hashTruckType.put("1", "油罐车");
		hashTruckType.put("2", "气罐车");
	}

	/**
	 * Also rebuilds on every call; getPaymentType guards it with a null check.
	 */
	private static void initPaymentType() {
		hashPaymentType = new TreeMap<String, String>();
		hashPaymentType.put("1", "提货前付款");
		hashPaymentType.put("2", "提货后付款");
	}

	/** 油类型 id获取名称 */
	public static String getOil(String key) {
		initKindOil();
		// Returns null for any code not in the table.
		return hashOil.get(key);
	}
	/** 气类型 id获取名称 */
	public static String getGas(String key) {
		initKindGas();
		return hashGas.get(key);
	}

	/** 提货方式获取名称 */
	public static String getPickType(String key) {
		// Only "1" and "2" are mapped; any other code returns null.
		initPickType();
		return hashPickType.get(key);
	}

	/** 油种类 id获取名称 */
	public static String getKind(String key) {
		initKind();
		return hashKind.get(key);
	}

	/** 油标准 id获取名称 */
	public static String getStandard(String key) {
		initStandard();
		return hashStandard.get(key);
	}

	public static String getTruckType(String key) {
		if (hashTruckType == null)
			initTruckType();
		return hashTruckType.get(key);
	}

	public static String getPaymentType(String key) {
		if (hashPaymentType == null)
			initPaymentType();
		return hashPaymentType.get(key);
	}
	/**
	 *  id获取名称 
	 *  kindId 油类 气类ID
	 *  oilGasId  油品Id
	 */
	public static String  getNameByKind(String kindId , String oilGasId){
		// The oil and gas tables are built before the choice below, so either branch finds its map
		// ready.
		initStandard(); 
		initKindOil();
		initKindGas();
		// "1" selects the oil names and "2" the gas names. Any other kind returns "未知". A null kindId
		// throws NullPointerException.
		return kindId.equals("1") ? hashOil.get(oilGasId):kindId.equals("2") ? hashGas.get(oilGasId):"未知";
	}
	/**获取车辆类型列表*/
	public static List<String > getTruckList(){
		if(hashTruckType==null)
			initTruckType();
		List<String > list= new ArrayList<String>();
		// Values come out in key order, giving ["油罐车", "气罐车"].
		for (Map.Entry<String, String> entry : hashTruckType.entrySet()) {  
			list.add(entry.getValue());
		}
		return list;
	}
	/**获取油品类型列表*/
	public static List<String > getOilList(){
		if(hashOil==null)
			initKindOil();
		List<String > list= new ArrayList<String>();
		for (Map.Entry<String, String> entry : hashOil.entrySet()) {  
			list.add(entry.getValue());
		}
		return list;
	}
	/**获取气体类型列表*/
	public static List<String > getGasList(){
		if (hashGas == null)
			initKindGas();
		List<String > list= new ArrayList<String>();
		for (Map.Entry<String, String> entry : hashGas.entrySet()) {
			list.add(entry.getValue());
		}
		return list;
	}
	/**获取气液类型列表*/
	public static List<String > getKindList(){
		// Returns ["油类", "气类"], in code order.
		if(hashKind==null)
			initKind();
		List<String > list= new ArrayList<String>();
		for (Map.Entry<String, String> entry : hashKind.entrySet()) {  
			list.add(entry.getValue());
		}
		return list;
	}
	/**根据气液ID 获取油品/类型列表*/
	public static List<String > getNameListByKind( String kindId){
		if(hashKind==null)
			initKind();
		if(hashOil==null)
			initKindOil();
		if (hashGas == null)
			initKindGas();
		List<String > list= new ArrayList<String>();
		// Kind "1" yields the six oil names and "2" the six gas names. Any other kind yields an
		// empty list, and a null kindId throws NullPointerException.
		if(kindId.equals("1")){
			for (Map.Entry<String, String> entry : hashOil.entrySet()) {  
				list.add(entry.getValue());
			} 
		}else  if(kindId.equals("2")){
			for (Map.Entry<String, String> entry : hashGas.entrySet()) {
				list.add(entry.getValue());
			}
		}
		return list;
	}
}
