/*
 * Shows one supply/demand record as a supplier line, a creation-date line and a list of
 * label/value rows. onActivityCreated binds the views and a LabelListAdapter over labelModelList.
 * bindData fills that list from a SupplyDemandModel and refreshes the adapter, so it must be
 * called after onActivityCreated.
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

public class ProductDetailsFrag1 extends BaseFrag
{
	private LabelListAdapter labelListAdapter;
	/**
	 * Backs the adapter built in initView. bindData only appends, so a second call adds a second
	 * set of rows after the first.
	 */
	private List<LabelModel> labelModelList = new ArrayList<>();
	
	private TextView tv_supplier;
	private TextView tv_eff_time;
	private ListView lv_main;
	
	public ProductDetailsFrag1()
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
		// The type id is 1-based ("1" reads index 0). A non-numeric id throws
		// NumberFormatException and "0" throws IndexOutOfBoundsException.
		String kind = nameList2.get(Integer.parseInt(supplyDemandModel.getProductTypeId()) - 1);
		//商品ID
		List<String> nameList1 = KeyValue.getNameListByKind(supplyDemandModel.getProductTypeId());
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
			// Shown only when the anonymous flag equals "1"; any other value masks the supplier,
			// and a null flag throws before either branch.
			tv_supplier.setText(supplyDemandModel.getCompanyName());
		} else
		{
			tv_supplier.setText("******");
		}
		//发布时间
		tv_eff_time.setText(Utils.getStringDate(supplyDemandModel.getCreateDate()));
		// The creation date goes to tv_eff_time just above rather than into a row. Type "1" adds
		// grade and spec, and any other type adds place and standard. With the four common rows
		// below, each call adds six rows either way.
		if (supplyDemandModel.getProductTypeId().equals("1"))
		{
			LabelModel labelModel = new LabelModel("标号", supplyDemandModel.getProductGrade());
			labelModelList.add(labelModel);
			LabelModel labelModel_1 = new LabelModel("规格", supplyDemandModel.getSpecId());
			labelModelList.add(labelModel_1);
		} else
		{
			LabelModel labelModel_1 = new LabelModel("产地", supplyDemandModel.getProductPlace());
			labelModelList.add(labelModel_1);
			LabelModel labelModel_2 = new LabelModel("标准", supplyDemandModel.getProductStandard());
			labelModelList.add(labelModel_2);
		}
		LabelModel labelModel_4 = new LabelModel("提货日期", start_time + "~" + end_time);
		labelModelList.add(labelModel_4);
		LabelModel labelModel_5 = new LabelModel("上述内容有效期", eff_time);
		labelModelList.add(labelModel_5);
		LabelModel labelModel_6 = new LabelModel("提货方式", KeyValue.getPickType(supplyDemandModel.getTakeDeliveryType()));
		labelModelList.add(labelModel_6);
		LabelModel labelModel_7 = new LabelModel("备注", supplyDemandModel.getRemark());
		labelModelList.add(labelModel_7);
		// Rows went straight into the backing list, so the adapter must be told before the
		// ListView redraws them.
		labelListAdapter.notifyDataSetChanged();
	}
}
