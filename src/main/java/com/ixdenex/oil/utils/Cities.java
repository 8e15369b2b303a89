/*
 * Loads a two-level region tree over HTTP and keeps it in one shared instance. A call to
 * updateDataFromHttp requests the provinces. When httpDone receives that response, it parses the
 * "trendRegionList" array into provinceList and then sends one city request for each province.
 * Each city response is filed in regionMap under its pid. The readers return whatever has arrived
 * so far, so they give empty lists or null until the responses are in.
 */
package com.ixdenex.oil.utils;

import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.model.RegionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Cities implements Http.OnHttpListener {

	/**
	 * Created lazily by getInstance and then reused for the life of the process.
	 */
	private static Cities instance;

	/**
	 * Stays null until the province response has been parsed.
	 */
	private List<RegionModel> provinceList; // 省份列表

	private Cities() {
	}

	/**
	 * Kept so that httpDone can reuse the same Http object for the follow-up city requests.
	 */
	private  Http http;
	
	// 获取省份
	public synchronized void updateDataFromHttp(Http http) {
		// Assigned before the request is sent, so it is already set when the callback runs.
		this.http = http;
		http.onHttpCities(GET_PROVINCES, METHOD, this, 3743);
	}
	// 获取city
	private synchronized void updateCitiesDataFromHttp(Http http) {
		// Runs only from httpDone, after provinceList has been assigned. A regionId that is not an
		// integer makes parseInt throw NumberFormatException, which neither this method nor
		// httpDone catches.
		for (RegionModel provinceModels : provinceList) {
			http.onHttpCities(GET_CITIES, METHOD, this, Integer.parseInt( provinceModels.getRegionId()));
		}
	
	}

	/**
	 * 单例模式获取实例
	 */
	public synchronized static Cities getInstance() {
		if (instance == null) {
			instance = new Cities();
		}
		return instance;
	}

	/**
	 * 获取省份列表
	 */
	public List<String> getProvinceList() {
		// Before the provinces load, provinceList is null and the loop throws; the catch turns
		// that into an empty list.
		List<String> list = new ArrayList<String>();
		try {
			for (RegionModel provinceModels : provinceList) {
				list.add(provinceModels.getRegionName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 获取省份列表
	 */
	public  List<RegionModel>  getProvinceModelList() {
		return provinceList;
	}

	/**
	 * 获取城市列表
	 * 
	 * @param pid 省份ID
	 */
	public List<String> getCityList(String pid) {
		List<String> list = new ArrayList<String>();
		try {
			// An unknown pid gets null here, and the loop then throws; the catch turns that into
			// an empty list.
			List<RegionModel> modelList=		regionMap.get(pid);
			for (RegionModel cityModel : modelList) {
				list.add(cityModel.getRegionName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取城市列表
	 * 
	 * @param pid 省份ID
	 */
	public  List<RegionModel> getCityModelList(String pid) {
		// Returns null for a pid whose city response has not arrived.
		return regionMap.get(pid);
	}

	/**
	 * HTTP and data errors are ignored, so the loaded data stays as it was.
	 */
	@Override
	public void httpError(int httpId) {
	}

	@Override
	public void dataError(int httpId, String string) {
	}

	@Override
	public void httpDone(int httpId, String string) {
		// Both request kinds come back through this one callback, and the id passed at request
		// time tells them apart.
		switch (httpId) {
		case GET_PROVINCES:
			try {
				JSONObject object = new JSONObject(string);
				provinceList = GsonData.fromJsonArray(object.getString("trendRegionList"), RegionModel.class);
				// City requests go out only after the provinces have parsed without error.
				updateCitiesDataFromHttp(http);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		case GET_CITIES:
			try {
				JSONObject object = new JSONObject(string);
				List<RegionModel> modelList = GsonData.fromJsonArray(object.getString("trendRegionList"), RegionModel.class);
				// Each response is stored under the pid of its first entry, so one response must
				// hold the cities of a single province. An empty list names no province and is
				// skipped.
				if (!modelList.isEmpty()) {
					regionMap.put( modelList.get(0).getPid() ,modelList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Request ids for the two kinds of request, which both use the same endpoint path.
	 */
	private final int GET_PROVINCES = 0, GET_CITIES = 1;
	private final String METHOD = "/hhapp/getCitys";
	// 城市列表
	private   Map<String , List<RegionModel> > regionMap = new HashMap<String, List<RegionModel>>();
}
