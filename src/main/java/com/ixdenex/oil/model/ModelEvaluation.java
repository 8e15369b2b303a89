/*
 * Holds one supply-and-demand evaluation as public String fields and binds it to a list row
 * through the nested ViewHolder. The holder looks up the row's views once; each setView then loads
 * the avatar, fills in name, time and text, and lights stars from the quality score.
 */
package com.ixdenex.oil.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.http.Http;

import java.util.ArrayList;
import java.util.List;

/**
 * 供求的评论对象
 */
public class ModelEvaluation {

    public String evaluateId;
    public String infoId;
    public String qualityPoint;
    public String veractiyPoint;
    public String userId;
    public String evaluateContent;
    public String createDate;
    public String createUser;
    public String lastUpdateDate;
    public String lastUpdateUser;
    public String userName;
    public String headAttId;
    public String headFilePath;
    public String qualityPointAvg;
    public String createDateFormat;
    public String totalcount;

    public static class ViewHolder {
        ImageView head;
        ImageView star1;
        ImageView star2;
        ImageView star3;
        ImageView star4;
        ImageView star5;
        TextView username;
        TextView time;
        TextView message;
        /**
         * The list is filled in order from star1 to star5, so index i is star i+1 and a score
         * lights stars from the first one onward.
         */
        List<ImageView> stars = new ArrayList<>();

        public ViewHolder(View parent) {
            head = (ImageView) parent.findViewById(R.id.head);
            star1 = (ImageView) parent.findViewById(R.id.evaluation_star1);
            star2 = (ImageView) parent.findViewById(R.id.evaluation_star2);
            star3 = (ImageView) parent.findViewById(R.id.evaluation_star3);
            star4 = (ImageView) parent.findViewById(R.id.evaluation_star4);
            star5 = (ImageView) parent.findViewById(R.id.evaluation_star5);
            stars.add(star1);
            stars.add(star2);
            stars.add(star3);
            stars.add(star4);
            stars.add(star5);

            username = (TextView) parent.findViewById(R.id.username);
            time = (TextView) parent.findViewById(R.id.timestamp);
            message = (TextView) parent.findViewById(R.id.message);
        }

        public void setView(Context context, ModelEvaluation model, int position) {
            // The avatar URL is built by appending headFilePath to Http.httpUrl and Http.URLIMG,
            // so headFilePath must be a path relative to that base.
            Http.displayImage(context, Http.httpUrl + Http.URLIMG + model.headFilePath, head);
            username.setText(model.userName);
            time.setText(model.createDateFormat);
            message.setText(model.evaluateContent);
            // A recycled row first drops the stars of its previous item.
            for (ImageView star : stars) {
                star.setSelected(false);
            }
            // 按质量评分点亮对应数量的星星
            if(!TextUtils.isEmpty(model.qualityPoint)&&TextUtils.isDigitsOnly(model.qualityPoint)){
               // Only a plain digit string passes the check above: "3" lights the first three
               // stars and "0" lights none. "4.5" and "-2" fail isDigitsOnly, so all five stars
               // stay cleared.
               int count =  Integer.parseInt(model.qualityPoint);
                for(int i = 0;i <count;i++){
                    stars.get(i).setSelected(true);
                }
            }
        }

    }
}
