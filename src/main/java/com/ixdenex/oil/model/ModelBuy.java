/*
 * Holds one purchase-request listing as public fields and binds it to a list row through the
 * nested ViewHolderBuy. The holder's constructor looks up the row's TextViews once. setView then
 * fills them from a model: it picks an icon from the product type and product codes, styles the
 * audit label by its text, formats the validity date, and shows or masks the buyer's company name.
 * A holder is built from a row view before setView is called on it, and it can be reused for many
 * models.
 */
package com.ixdenex.oil.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.utils.Utils;

/**
 * 求购面对象
 */
public class ModelBuy {

    /**
     * Most fields are raw Strings; productPrice alone is a long, so it defaults to 0 instead of
     * null when unset.
     */
    public String supDemId;
    public String supDemType;
    public String supDemTypeName;
    public String productTypeId;
    public String productTypeName;
    public String userId;
    public String productGrade;
    public String productId;
    public String productPlace;
    public String productStandard;
    public String specId;
    public String receiveAddr;
    public String receiveAddrName;
    public String surplusNum;
    public String deliveryStartDate;
    public String deliveryEndDate;
    public String logisticsFlag;
    public String remark;
    public String assignerUserId;
    public String assignerUserName;
    public String assignerDate;
    public String claimUserId;
    public String checkFlag;
    public String checkFlagName;
    public String checkReason;
    public String effectiveDate;
    public String createDate;
    public String createUser;
    public String lastUpdateDate;
    public String lastUpdateUser;
    public String url;

    public String type;

    public String productNum;
    public long productPrice;
    public String provinceId;

    public String checkAttId;
    public String productName;
    public String paymentType;
    public String deliveryAddr;
    public String urlPublish;
    public String companyId;
    public String companyName;
    public String takeDeliveryType;
    public String anonymousFlag;

    /**
     * Caches the row's TextViews so each rebinding skips the view lookups; its fields are public,
     * so callers can reach them directly.
     */
    public static class ViewHolderBuy {
        public TextView buy_item_name;
        public TextView buy_item_thing;//货物类型
        public TextView buy_item_type;
        public TextView buy_item_audit;//审核状态
        public TextView buy_item_date;//时间
        public TextView buy_item_place;//收货地址
        public TextView buy_item_count;//数量
        public TextView buy_item_norms;//规格
        public TextView buy_item_buy;//求购方


        /**
         * parent must be the inflated row that contains these ids. findViewById returns null for
         * an id that is not in it, and the matching call in setView would then fail.
         */
        public ViewHolderBuy(View parent, int position) {
            buy_item_thing = (TextView) parent.findViewById(R.id.buy_item_thing);
            buy_item_type = (TextView) parent.findViewById(R.id.buy_item_type);
            buy_item_audit = (TextView) parent.findViewById(R.id.buy_item_audit);
            buy_item_date = (TextView) parent.findViewById(R.id.buy_item_date);
            buy_item_place = (TextView) parent.findViewById(R.id.buy_item_place);
            buy_item_count = (TextView) parent.findViewById(R.id.buy_item_count);
            buy_item_date = (TextView) parent.findViewById(R.id.buy_item_date);
            buy_item_buy = (TextView) parent.findViewById(R.id.buy_item_buy);
        }

        /**
         * Chooses the product icon in two steps. productId is first mapped to an index from 0 to
         * 5, or to -1 when unknown, and the index is then mapped to a drawable, with 5 and -1 both
         * giving the other icon. For example, productTypeId "2" with productId "3" gives index 2
         * and then R.drawable.propane, while productTypeId "1" with productId "9" gives -1 and
         * then R.drawable.other.
         */
        public void setView(Context context, ModelBuy model, int position) {
            int imgId = R.drawable.other;

            // productTypeId must not be null, since equals is called on it. Inside both branches
            // productId must not be null either, since a switch on a null String throws
            // NullPointerException. Any type other than "1" or "2" gets the other icon.
            if (model.productTypeId.equals("1")) {
                switch (model.productId) {
                    case "1"://diesel
                        imgId = 0;
                        break;
                    case "2"://gasoline
                        imgId = 1;
                        break;
                    case "3"://fuel oil
                        imgId = 2;
                        break;
                    case "4"://kerosene
                        imgId = 3;
                        break;
                    case "5"://crude oil
                        imgId = 4;
                        break;
                    case "6"://other
                        imgId = 5;
                        break;
                    default:
                        imgId = -1;
                        break;
                }
                switch (imgId) {
                    case 0://diesel
                        imgId = R.drawable.diesel;
                        break;
                    case 1://gasoline
                        imgId = R.drawable.gasoline;
                        break;
                    case 2://fuel oil
                        imgId = R.drawable.fuel_oil;
                        break;
                    case 3://kerosene
                        imgId = R.drawable.kerosene;
                        break;
                    case 4://crude oil
                        imgId = R.drawable.crude_oil;
                        break;
                    case 5://other
                        imgId = R.drawable.other;
                        break;
                    default:
                        imgId = R.drawable.other;
                        break;
                }
            } else if (model.productTypeId.equals("2")) {
                switch (model.productId) {
                    case "1"://LPG
                        imgId = 0;
                        break;
                    case "2"://LNG
                        imgId = 1;
                        break;
                    case "3"://propane
                        imgId = 2;
                        break;
                    case "4"://butane
                        imgId = 3;
                        break;
                    case "5"://propylene
                        imgId = 4;
                        break;
                    case "6"://other
                        imgId = 5;
                        break;
                    default:
                        imgId = -1;
                        break;
                }
                switch (imgId) {
                    case 0://LPG
                        imgId = R.drawable.lpg;
                        break;
                    case 1://LNG
                        imgId = R.drawable.lng;
                        break;
                    case 2://propane
                        imgId = R.drawable.propane;
                        break;
                    case 3://butane
                        imgId = R.drawable.butane;
                        break;
                    case 4://propylene
                        imgId = R.drawable.propylene;
                        break;
                    case 5://other
                        imgId = R.drawable.other;
                        break;
                    default:
                        imgId = R.drawable.other;
                        break;
                }
            } else {
                imgId = R.drawable.other;
            }

            buy_item_type.setBackgroundResource(imgId);
            buy_item_audit.setText(model.checkFlagName);
            // Styling goes by the text just set. Only the exact label 审核成功 gets the blue border
            // and blue text; anything else gets gray, including a null checkFlagName, which
            // TextView shows as empty.
            if (buy_item_audit.getText().toString().equals("审核成功")) {
                buy_item_audit.setBackgroundResource(R.drawable.corner_stroke_blue);
                buy_item_audit.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                buy_item_audit.setBackgroundResource(R.drawable.corner_stroke_gray);
                buy_item_audit.setTextColor(context.getResources().getColor(R.color.gray_text));
            }
            buy_item_thing.setText(model.supDemTypeName);
            buy_item_count.setText("数量：" + model.productNum + "吨");
            buy_item_place.setText(model.receiveAddr);
            // effectiveDate is parsed as a long and passed to Utils.getTime. If it is null or not
            // a valid long, parseLong throws, the exception is swallowed, and the raw string is
            // shown unchanged.
            String time = model.effectiveDate;
            try {
                time = Utils.getTime(Long.parseLong(time));
            } catch (Exception e) {
            }
            buy_item_date.setText("有效期：" + time);
            // Only anonymousFlag equal to "1" shows companyName; any other value shows asterisks,
            // and a null flag throws NullPointerException.
            if (model.anonymousFlag.equals("1")) {
                buy_item_buy.setText("求购方：" + model.companyName);
            } else {
                buy_item_buy.setText("求购方：******");
            }


        }
    }
}
