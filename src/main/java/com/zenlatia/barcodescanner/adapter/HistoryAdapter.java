/*
 * Backs the history list. Each row shows one QrModel's raw content, its relative time from
 * TimeStamp, and a type icon taken from running the content through ResultHandlerFactory. getView
 * recycles rows through the ViewHolder stored in each row's tag. The holder and objQR fields are
 * overwritten on every call, so they only ever hold the row bound last.
 */
package com.zenlatia.barcodescanner.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.zenlatia.barcodescanner.R;
import com.zenlatia.barcodescanner.common.BarcodeType;
import com.zenlatia.barcodescanner.common.TimeStamp;
import com.zenlatia.barcodescanner.model.QrModel;
import com.elrarix.DecodedBarcodeResult;
import com.elrarix.ResultHandlerFactory;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<QrModel> historyList=new ArrayList<QrModel>();
    ViewHolder holder;
    QrModel objQR=new QrModel();
    BarcodeType type=new BarcodeType();
    Activity act;

    /**
     * The adapter keeps the caller's list itself rather than a copy, so later edits to that list
     * appear once the list view redraws.
     */
    public HistoryAdapter(Activity activity, Context context,ArrayList<QrModel> history) {
        act = activity;
        mContext = context;
        historyList =history;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return historyList.size();
    }

    public Object getItem(int i) {
        return historyList.get(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        // The first use of a row inflates raw_history and caches its child views in the tag, and
        // later calls reuse the tag instead of looking the views up again.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.raw_history, viewGroup, false);
            holder.ivType = view.findViewById(R.id.raw_history_iv_image);
            holder.tvTitle = view.findViewById(R.id.raw_history_tv_content);
            holder.tvDescription = view.findViewById(R.id.raw_history_tv_time);
            holder.llmain = view.findViewById(R.id.llmain);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        objQR=historyList.get(position);
        // Selected entries get a translucent blue background. Others are set back to white,
        // because a recycled row keeps whatever colour it had before.
        if(objQR.isSelected()){
            holder.llmain.setBackgroundColor(ContextCompat.getColor(mContext,R.color.app_blue_thirty_opacity));
        }else {
            holder.llmain.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }

        // The handler is rebuilt on every bind just to pick the type icon, and it is given the
        // Activity rather than mContext.
        Result result=new Result(objQR.getQrContent(),null,null,null,0);
        DecodedBarcodeResult finalResult = ResultHandlerFactory.makeResultHandler(act, result);

        // The title shows the raw content, not the HTML display text that the detail screen uses.
        holder.tvTitle.setText(objQR.getQrContent());
        holder.tvDescription.setText(TimeStamp.getTimeAgo(objQR.getQrDate(),mContext));
        holder.ivType.setImageResource(finalResult.getType_image_recourceid());
        return view;
    }
    public class ViewHolder {
        ImageView ivType;
        TextView tvTitle;
        TextView tvDescription;
        LinearLayout llmain;
    }
}
