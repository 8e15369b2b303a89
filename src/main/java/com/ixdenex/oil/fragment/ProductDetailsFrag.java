/*
 * Shows one supply/demand record as a supplier line plus a list of label/value rows.
 * onActivityCreated finds the views and attaches a LabelListAdapter to labelModelList. bindData
 * then fills that same list from a SupplyDemandModel and tells the adapter to redraw, so it has to
 * run after onActivityCreated while the views and adapter are set.
 */
package com.ixdenex.oil.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.adapter.LabelListAdapter;
import com.ixdenex.oil.model.LabelModel;
import com.ixdenex.oil.model.SupplyDemandModel;
import com.ixdenex.oil.utils.KeyValue;
import com.ixdenex.oil.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsFrag extends BaseFrag
{
	private LabelListAdapter labelListAdapter;
	/**
	 * Shared with the adapter built in initView, so rows added here appear after
	 * notifyDataSetChanged. Nothing in this class clears it, so each bindData call appends its
	 * rows after any earlier ones.
	 */
	private List<LabelModel> labelModelList = new ArrayList<>();
	
	private TextView tv_supplier;
	private TextView tv_eff_time;
	private ListView lv_main;
	
	public ProductDetailsFrag()
	{}
    
	@Override
	public int setContentView()
	{
		return R.layout.frag_product_details;
	}
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		initView();
	}
	
	private void initView()
	{
		tv_supplier = (TextView) findViewById(R.id.product_details_tv_supplier);
		tv_eff_time = (TextView) findViewById(R.id.product_details_tv_eff_time);
		lv_main = (ListView) findViewById(R.id.product_details_lv_main);
        
        
		labelListAdapter = new LabelListAdapter(getActivity(), R.layout.label, labelModelList);
		lv_main.setAdapter(labelListAdapter);
	}
	
	public void bindData(SupplyDemandModel supplyDemandModel)
	{
		//商品供求类型
		List<String> nameList2 = KeyValue.getKindList();
		// The type id is 1-based, so "1" reads index 0 of the kind list. A non-numeric id throws
		// NumberFormatException, and "0" or an id past the list end throws
		// IndexOutOfBoundsException.
		String kind = nameList2.get(Integer.parseInt(supplyDemandModel.getProductTypeId()) - 1);
		//商品ID
		List<String> nameList1 = KeyValue.getNameListByKind(supplyDemandModel.getProductTypeId());
		// Product ids are also 1-based within the list for their type. For example, type "2" with
		// product "3" reads index 2 of type 2's name list.
		String product = nameList1.get(Integer.parseInt(supplyDemandModel.getProductId()) - 1);
        //有效期
		String eff_time = Utils.getStringDate(supplyDemandModel.getEffectiveDate());
		//提货结束日期
		String end_time = Utils.getStringDate(supplyDemandModel.getDeliveryEndDate());
		//提货开始日期
		String start_time = Utils.getStringDate(supplyDemandModel.getDeliveryStartDate());
		//供应商
		if (supplyDemandModel.getAnonymousFlag().equals("1"))
		{
			// Reached only when the anonymous flag equals exactly "1"; any other value, including
			// an empty one, masks the supplier below. A null flag throws before either branch
			// runs.
			tv_supplier.setText(supplyDemandModel.getCompanyName());
		} else
		{
			tv_supplier.setText("******");
		}
		// Type "1" adds three rows (grade, spec, creation date) and any other type adds two
		// (place, standard). With the five common rows below, one call adds 8 or 7 rows.
		if (supplyDemandModel.getProductTypeId().equals("1"))
		{
			LabelModel labelModel = new LabelModel("标号", supplyDemandModel.getProductGrade());
			labelModelList.add(labelModel);
			LabelModel labelModel_1 = new LabelModel("规格", supplyDemandModel.getSpecId());
			labelModelList.add(labelModel_1);
			LabelModel labelModel_2 = new LabelModel("发布时间", Utils.getStringDate(supplyDemandModel.getCreateDate()));
			labelModelList.add(labelModel_2);
		} else
		{
			LabelModel labelModel_1 = new LabelModel("产地", supplyDemandModel.getProductPlace());
			labelModelList.add(labelModel_1);
			LabelModel labelModel_2 = new LabelModel("标准", supplyDemandModel.getProductStandard());
			labelModelList.add(labelModel_2);
		}
		LabelModel labelModel_3 = new LabelModel("最小购买量", supplyDemandModel.getLeastBuyNum());
		labelModelList.add(labelModel_3);
		// The formatted start and end dates are joined with "~" into one row value, start first.
		LabelModel labelModel_4 = new LabelModel("提货日期", start_time + "~" + end_time);
		labelModelList.add(labelModel_4);
		LabelModel labelModel_5 = new LabelModel("上述内容有效期", eff_time);
		labelModelList.add(labelModel_5);
		LabelModel labelModel_6 = new LabelModel("提货方式", KeyValue.getPickType(supplyDemandModel.getTakeDeliveryType()));
		labelModelList.add(labelModel_6);
		LabelModel labelModel_7 = new LabelModel("备注", supplyDemandModel.getRemark());
		labelModelList.add(labelModel_7);
		// Needed because rows were added straight to the backing list; without it the ListView
		// keeps drawing its old rows.
		labelListAdapter.notifyDataSetChanged();
	}
}
